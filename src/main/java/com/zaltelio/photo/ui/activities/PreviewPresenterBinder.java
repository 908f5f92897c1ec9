package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.mvp.presenters.screens.CropPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single presenter binding for PreviewActivity: a LOCAL CropPresenter, assigned to
 * mPresenter.
 */
public class PreviewPresenterBinder extends g<PreviewActivity> {

  @Override
  public List<a_2<?, ? super PreviewActivity>> a() {
    List<a_2<?, ? super PreviewActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new PreviewPresenterBinding());
    return presenterBindings;
  }

  public class PreviewPresenterBinding extends a_2<CropPresenter, PreviewActivity> {

    public PreviewPresenterBinding() {
      super(null, PresenterType.LOCAL, null, CropPresenter.class);
    }

    @Override
    public void a(PreviewActivity target, CropPresenter presenter) {
      target.mPresenter = presenter;
    }

    /**
     * Creation goes through the activity's providePreviewPresenter(), unlike binders here that
     * construct the presenter directly.
     */
    @Override
    public d<?> b(PreviewActivity delegate) {
      return delegate.providePreviewPresenter();
    }

  }

}
