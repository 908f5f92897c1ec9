/*
 * Declares to Moxy the single presenter of the gallery activity: a LOCAL GalleryPresenter built
 * with its no-argument constructor and placed in the activity's mPresenter.
 */
package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryPresenterBinder extends PresenterBinder<GalleryActivity> {

  @Override
  public List<PresenterField<?, ? super GalleryActivity>> getPresenterFields() {
    List<PresenterField<?, ? super GalleryActivity>> presenterBindings = new ArrayList<>();
    // Each call builds a fresh one-entry list whose field is an inner-class instance tied to this
    // binder.
    presenterBindings.add(new GalleryPresenterBinding());
    return presenterBindings;
  }

  public class GalleryPresenterBinding extends PresenterField {

    public GalleryPresenterBinding() {
      super(null, PresenterType.LOCAL, null, GalleryPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((GalleryActivity) target).mPresenter = (GalleryPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // Needs nothing from the activity, so the delegate argument is ignored.
      return new GalleryPresenter();
    }

  }

}
