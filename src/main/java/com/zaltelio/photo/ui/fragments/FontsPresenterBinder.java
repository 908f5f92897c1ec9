/*
 * Lets the Moxy MVP framework attach an ItemListPresenter to FontsFragment. The framework reads
 * the one field returned by getPresenterFields, obtains a new presenter from providePresenter, and
 * then calls bind to store it.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ItemListPresenter;

import java.util.ArrayList;
import java.util.List;

public class FontsPresenterBinder extends PresenterBinder<FontsFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL scope with a null tag and id. The presenter class must match the cast in bind.
      super(null, PresenterType.LOCAL, null, ItemListPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((FontsFragment) target).presenter = (ItemListPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Creates a new presenter per call and does not use delegateTarget.
      return new ItemListPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FontsFragment>> getPresenterFields() {
    // Each call returns a new one-item raw list.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
