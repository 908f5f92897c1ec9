/*
 * Registers the preview activity's presenter with Moxy: one LOCAL CropPresenter field, created by
 * the activity's providePreviewPresenter and then stored in its mPresenter.
 */
package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.mvp.presenters.screens.CropPresenter;

import java.util.ArrayList;
import java.util.List;

public class PreviewPresenterBinder extends PresenterBinder<PreviewActivity> {

  @Override
  public List<PresenterField<?, ? super PreviewActivity>> getPresenterFields() {
    List<PresenterField<?, ? super PreviewActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new PreviewPresenterBinding());
    return presenterBindings;
  }

  public class PreviewPresenterBinding extends PresenterField {

    public PreviewPresenterBinding() {
      // The declared class is CropPresenter, the same type bind casts to.
      super(null, PresenterType.LOCAL, null, CropPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((PreviewActivity) target).mPresenter = (CropPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // Creation is left to the activity, which decides how the presenter is constructed; the
      // delegate must be a PreviewActivity or the cast fails.
      return ((PreviewActivity) delegate).providePreviewPresenter();
    }

  }

}
