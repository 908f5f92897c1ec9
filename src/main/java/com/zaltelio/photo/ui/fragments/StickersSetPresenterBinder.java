package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.StickerGroupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a StickerGroupPresenter into StickersSetFragment.mPresenter.
 */
public class StickersSetPresenterBinder extends g<StickersSetFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, StickerGroupPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a StickersSetFragment and presenter a
     * StickerGroupPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((StickersSetFragment) target).mPresenter = (StickerGroupPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh StickerGroupPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new StickerGroupPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super StickersSetFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
