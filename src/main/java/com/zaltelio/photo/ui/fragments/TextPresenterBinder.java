package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.TextPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a TextPresenter into TextFragment.mPresenter.
 */
public class TextPresenterBinder extends PresenterBinder<TextFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, TextPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a TextFragment and presenter a TextPresenter.
     */
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((TextFragment) target).mPresenter = (TextPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh TextPresenter on every call.
     */
    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      return new TextPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super TextFragment>> getPresenterFields() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
