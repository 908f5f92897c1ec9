package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.presenters.ImageAdjustmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts an ImageAdjustmentPresenter into
 * ImageAdjustmentFragment.mPresenter.
 */
public class ImageAdjustmentPresenterBinder extends g<ImageAdjustmentFragment> {

  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super(null, PresenterType.LOCAL, null, ImageAdjustmentPresenter.class);
    }

    /**
     * Throws ClassCastException unless target is an ImageAdjustmentFragment and presenter an
     * ImageAdjustmentPresenter.
     */
    @Override
    public void a(Object target, d presenter) {
      ((ImageAdjustmentFragment) target).mPresenter = (ImageAdjustmentPresenter)presenter;
    }

    /**
     * The fragment supplies its own presenter, so delegateTarget must be an
     * ImageAdjustmentFragment.
     */
    @Override
    public d<?> b(Object delegateTarget) {
      return ((ImageAdjustmentFragment) delegateTarget).provideImageAdjustmentPresenter();
    }
  }

  @Override
  public List<a_2<?, ? super ImageAdjustmentFragment>> a() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
