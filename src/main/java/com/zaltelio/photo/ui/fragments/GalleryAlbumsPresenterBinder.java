/*
 * Lets the Moxy MVP framework supply GalleryAlbumsFragment's presenter, an ImagesLoadingPresenter.
 * The framework reads the one field returned by getPresenterFields, gets a new presenter from
 * providePresenter, and then passes it to bind, which assigns mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ImagesLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryAlbumsPresenterBinder extends PresenterBinder<GalleryAlbumsFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The presenter class must match the cast below.
      super(null, PresenterType.LOCAL, null, ImagesLoadingPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((GalleryAlbumsFragment) target).mPresenter = (ImagesLoadingPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Builds a new presenter per call and ignores delegateTarget.
      return new ImagesLoadingPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super GalleryAlbumsFragment>> getPresenterFields() {
    // Each call yields a new raw list with a single binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
