/*
 * Lets the Moxy MVP framework supply DrawingFragment's presenter, which is a
 * BrushOptionsPresenter. The framework takes the single field from getPresenterFields, asks it for
 * a presenter through providePresenter, and then hands the result to bind, which stores it in
 * mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrawingPresenterBinder extends PresenterBinder<DrawingFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The presenter class must agree with the cast in bind.
      super(null, PresenterType.LOCAL, null, BrushOptionsPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((DrawingFragment) target).mPresenter = (BrushOptionsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // A fresh instance on each call; the fragment takes no part in building it.
      return new BrushOptionsPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super DrawingFragment>> getPresenterFields() {
    // Each call returns a new raw list holding one binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
