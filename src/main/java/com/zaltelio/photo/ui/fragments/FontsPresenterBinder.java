package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.ItemListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an ItemListPresenter into the fragment's presenter field,
 * which is not named mPresenter.
 */
public class FontsPresenterBinder extends g<FontsFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, ItemListPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a FontsFragment and presenter an
     * ItemListPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((FontsFragment) target).presenter = (ItemListPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh ItemListPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new ItemListPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super FontsFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
