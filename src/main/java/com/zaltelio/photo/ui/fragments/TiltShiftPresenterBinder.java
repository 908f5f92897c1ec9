package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.TiltShiftPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a TiltShiftPresenter into TiltShiftFragment.mPresenter.
 */
public class TiltShiftPresenterBinder extends g<TiltShiftFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, TiltShiftPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a TiltShiftFragment and presenter a
     * TiltShiftPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((TiltShiftFragment) target).mPresenter = (TiltShiftPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh TiltShiftPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new TiltShiftPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super TiltShiftFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
