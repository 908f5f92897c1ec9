/*
 * Lets the Moxy MVP framework attach an OverlayPresenter to OverlaysFragment. The framework takes
 * the single field from getPresenterFields, creates the presenter through providePresenter, and
 * then stores it in mPresenter via bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.OverlayPresenter;

import java.util.ArrayList;
import java.util.List;

public class OverlaysPresenterBinder extends PresenterBinder<OverlaysFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class passed here must match bind's cast.
      super(null, PresenterType.LOCAL, null, OverlayPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((OverlaysFragment) target).mPresenter = (OverlayPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // A new presenter on every call; delegateTarget plays no part.
      return new OverlayPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super OverlaysFragment>> getPresenterFields() {
    // Returns a fresh raw list with exactly one field.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
