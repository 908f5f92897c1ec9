package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.FilterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a FilterPresenter into TransformFragment.mPresenter.
 */
public class TransformPresenterBinder extends g<TransformFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, FilterPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a TransformFragment and presenter a
     * FilterPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((TransformFragment) target).mPresenter = (FilterPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh FilterPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new FilterPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super TransformFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
