package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.StickerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a StickerPresenter into StickersFragment.mPresenter.
 */
public class StickersPresenterBinder extends g<StickersFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, StickerPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a StickersFragment and presenter a
     * StickerPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((StickersFragment) target).mPresenter = (StickerPresenter)presenter;
    }

    /**
     * The fragment supplies its own presenter through provideStickersPresenter, so delegateTarget
     * must be a StickersFragment.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return ((StickersFragment) delegateTarget).provideStickersPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super StickersFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
