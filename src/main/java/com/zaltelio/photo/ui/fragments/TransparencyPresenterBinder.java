package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.TransparencyPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransparencyPresenterBinder extends g<TransparencyFragment> {

  @Override
  public List<a_2<?, ? super TransparencyFragment>> a() {
    List<a_2<?, ? super TransparencyFragment>> bindings = new ArrayList<>();
    bindings.add(new TransparencyPresenterBinding());
    return bindings;
  }

  /** Injects the local presenter into {@link TransparencyFragment#mPresenter}. */
  public class TransparencyPresenterBinding extends a_2 {

    public TransparencyPresenterBinding() {
      super(null, PresenterType.LOCAL, null, TransparencyPresenter.class);
    }

    @Override public void a(Object target, d presenter) {
      ((TransparencyFragment) target).mPresenter = (TransparencyPresenter) presenter;
    }

    @Override public d<?> b(Object target) {
      return ((TransparencyFragment) target).provideTransparencyPresenter();
    }
  }
}
