package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.OverlayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an OverlayPresenter into OverlaysFragment.mPresenter.
 */
public class OverlaysPresenterBinder extends g<OverlaysFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, OverlayPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is an OverlaysFragment and presenter an
     * OverlayPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((OverlaysFragment) target).mPresenter = (OverlayPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh OverlayPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new OverlayPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super OverlaysFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
