/*
 * Lets the Moxy MVP framework attach a presenter to TransformFragment, and the presenter type used
 * is FilterPresenter. The framework reads the single field from getPresenterFields, creates the
 * presenter through providePresenter, and then stores it in mPresenter via bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.FilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransformPresenterBinder extends PresenterBinder<TransformFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class here must match the cast in bind.
      super(null, PresenterType.LOCAL, null, FilterPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((TransformFragment) target).mPresenter = (FilterPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // A new instance on every call; delegateTarget is ignored.
      return new FilterPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super TransformFragment>> getPresenterFields() {
    // Each call returns a new one-item raw list.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
