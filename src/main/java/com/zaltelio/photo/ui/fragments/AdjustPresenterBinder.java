/*
 * Lets the Moxy MVP framework supply AdjustFragment's presenter. The framework reads the one field
 * listed by getPresenterFields, calls providePresenter to get an AdjustPresenter, and then passes
 * it to bind, which stores it in the fragment's mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.AdjustPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdjustPresenterBinder extends PresenterBinder<AdjustFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // Registers the field as LOCAL with a null tag and id. The class given here must match the
      // cast in bind.
      super(null, PresenterType.LOCAL, null, AdjustPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((AdjustFragment) target).mPresenter = (AdjustPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Builds a new presenter on every call and ignores delegateTarget.
      return new AdjustPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super AdjustFragment>> getPresenterFields() {
    // A raw list, so the inner field can be added without generic arguments. Each call returns a
    // new one-item list.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
