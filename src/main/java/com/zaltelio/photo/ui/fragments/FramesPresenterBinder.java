package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.FramePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a FramePresenter into FramesFragment.mPresenter.
 */
public class FramesPresenterBinder extends g<FramesFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, FramePresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a FramesFragment and presenter a FramePresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((FramesFragment) target).mPresenter = (FramePresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh FramePresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new FramePresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FramesFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
