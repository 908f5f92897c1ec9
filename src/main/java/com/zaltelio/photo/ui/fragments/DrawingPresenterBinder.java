package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a BrushOptionsPresenter into DrawingFragment.mPresenter.
 */
public class DrawingPresenterBinder extends g<DrawingFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, BrushOptionsPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a DrawingFragment and presenter a
     * BrushOptionsPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((DrawingFragment) target).mPresenter = (BrushOptionsPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh BrushOptionsPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new BrushOptionsPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super DrawingFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
