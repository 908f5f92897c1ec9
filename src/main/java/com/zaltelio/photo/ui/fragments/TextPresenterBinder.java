package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.TextPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a TextPresenter into TextFragment.mPresenter.
 */
public class TextPresenterBinder extends g<TextFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, TextPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a TextFragment and presenter a TextPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((TextFragment) target).mPresenter = (TextPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh TextPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new TextPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super TextFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
