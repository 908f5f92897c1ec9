package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.ImagesLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an ImagesLoadingPresenter into
 * GalleryAlbumsFragment.mPresenter.
 */
public class GalleryAlbumsPresenterBinder extends g<GalleryAlbumsFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, ImagesLoadingPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a GalleryAlbumsFragment and presenter an
     * ImagesLoadingPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((GalleryAlbumsFragment) target).mPresenter = (ImagesLoadingPresenter)presenter;
    }

    /**
     * Ignores delegateTarget and builds a fresh ImagesLoadingPresenter on every call.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return new ImagesLoadingPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super GalleryAlbumsFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
