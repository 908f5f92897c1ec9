package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.TransparencyPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransparencyPresenterBinder extends PresenterBinder<TransparencyFragment> {

  @Override
  public List<PresenterField<?, ? super TransparencyFragment>> getPresenterFields() {
    List<PresenterField<?, ? super TransparencyFragment>> bindings = new ArrayList<>();
    bindings.add(new TransparencyPresenterBinding());
    return bindings;
  }

  /** Injects the local presenter into {@link TransparencyFragment#mPresenter}. */
  public class TransparencyPresenterBinding extends PresenterField {

    public TransparencyPresenterBinding() {
      super(null, PresenterType.LOCAL, null, TransparencyPresenter.class);
    }

    @Override public void bind(Object target, MvpPresenter presenter) {
      ((TransparencyFragment) target).mPresenter = (TransparencyPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(Object target) {
      return ((TransparencyFragment) target).provideTransparencyPresenter();
    }
  }
}
