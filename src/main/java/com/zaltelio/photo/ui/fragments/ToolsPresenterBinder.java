package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.ToolsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a ToolsPresenter into ToolsFragment.mPresenter.
 */
public class ToolsPresenterBinder extends g<ToolsFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, ToolsPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a ToolsFragment and presenter a ToolsPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((ToolsFragment) target).mPresenter = (ToolsPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh ToolsPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new ToolsPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super ToolsFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
