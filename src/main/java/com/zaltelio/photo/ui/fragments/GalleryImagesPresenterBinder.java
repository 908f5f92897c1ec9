/*
 * Lets the Moxy MVP framework attach an ImageListPresenter to GalleryImagesFragment. The framework
 * reads the single field from getPresenterFields and asks the fragment to construct the presenter.
 * It then stores the result in mPresenter through bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ImageListPresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryImagesPresenterBinder extends PresenterBinder<GalleryImagesFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL scope with a null tag and id. The class here must agree with bind's cast.
      super(null, PresenterType.LOCAL, null, ImageListPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((GalleryImagesFragment) target).mPresenter = (ImageListPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Construction is left to the fragment's provideGalleryImagesPresenter, so delegateTarget
      // must be a GalleryImagesFragment or the cast fails.
      return ((GalleryImagesFragment) delegateTarget).provideGalleryImagesPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super GalleryImagesFragment>> getPresenterFields() {
    // Returns a new one-item raw list on each call.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
