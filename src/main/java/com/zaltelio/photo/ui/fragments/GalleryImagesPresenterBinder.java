package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.ImageListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an ImageListPresenter into GalleryImagesFragment.mPresenter.
 */
public class GalleryImagesPresenterBinder extends g<GalleryImagesFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, ImageListPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is a GalleryImagesFragment and presenter an
     * ImageListPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((GalleryImagesFragment) target).mPresenter = (ImageListPresenter)presenter;
    }

    /**
     * The fragment supplies its own presenter through provideGalleryImagesPresenter, so
     * delegateTarget must be a GalleryImagesFragment.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return ((GalleryImagesFragment) delegateTarget).provideGalleryImagesPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super GalleryImagesFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
