/*
 * Lets the Moxy MVP framework obtain and attach ImageAdjustmentFragment's presenter. The framework
 * reads the one field from getPresenterFields and has the fragment build the
 * ImageAdjustmentPresenter through providePresenter. It then passes that presenter to bind, which
 * assigns mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ImageAdjustmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class ImageAdjustmentPresenterBinder extends PresenterBinder<ImageAdjustmentFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The presenter class must match the cast in bind.
      super(null, PresenterType.LOCAL, null, ImageAdjustmentPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((ImageAdjustmentFragment) target).mPresenter = (ImageAdjustmentPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Delegates to the fragment, so delegateTarget must be an ImageAdjustmentFragment. The
      // fragment's provide method decides which instance bind receives.
      return ((ImageAdjustmentFragment) delegateTarget).provideImageAdjustmentPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super ImageAdjustmentFragment>> getPresenterFields() {
    // Each call builds a new raw list that holds one binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
