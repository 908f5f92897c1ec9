package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single presenter binding for GalleryActivity: a LOCAL GalleryPresenter, assigned to
 * mPresenter.
 */
public class GalleryPresenterBinder extends g<GalleryActivity> {

  @Override
  public List<a_2<?, ? super GalleryActivity>> a() {
    List<a_2<?, ? super GalleryActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new GalleryPresenterBinding());
    return presenterBindings;
  }

  public class GalleryPresenterBinding extends a_2<GalleryPresenter, GalleryActivity> {

    public GalleryPresenterBinding() {
      super(null, PresenterType.LOCAL, null, GalleryPresenter.class);
    }

    @Override
    public void a(GalleryActivity target, GalleryPresenter presenter) {
      target.mPresenter = presenter;
    }

    /**
     * Always builds a fresh GalleryPresenter with its no-arg constructor instead of asking the
     * activity for one.
     */
    @Override
    public d<?> b(GalleryActivity delegate) {
      return new GalleryPresenter();
    }

  }

}
