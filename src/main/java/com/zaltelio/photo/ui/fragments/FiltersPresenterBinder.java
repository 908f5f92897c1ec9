package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.FiltersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a FiltersPresenter into FiltersFragment.mPresenter.
 */
public class FiltersPresenterBinder extends g<FiltersFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, FiltersPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a FiltersFragment and presenter a
     * FiltersPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((FiltersFragment) target).mPresenter = (FiltersPresenter)presenter;
    }

    /**
     * The fragment supplies its own presenter, so delegateTarget must be a FiltersFragment.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return ((FiltersFragment) delegateTarget).provideFilterPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FiltersFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
