package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.AdjustPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an AdjustPresenter into AdjustFragment.mPresenter.
 */
public class AdjustPresenterBinder extends g<AdjustFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, AdjustPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is an AdjustFragment and presenter an
     * AdjustPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((AdjustFragment) target).mPresenter = (AdjustPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh AdjustPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new AdjustPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super AdjustFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
