/*
 * Lets the Moxy MVP framework attach a FramePresenter to FramesFragment. The framework takes the
 * single field from getPresenterFields, builds the presenter through providePresenter, and then
 * stores it in mPresenter through bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.FramePresenter;

import java.util.ArrayList;
import java.util.List;

public class FramesPresenterBinder extends PresenterBinder<FramesFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class must match what bind casts to.
      super(null, PresenterType.LOCAL, null, FramePresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((FramesFragment) target).mPresenter = (FramePresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // A new instance on each call; delegateTarget is ignored.
      return new FramePresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FramesFragment>> getPresenterFields() {
    // Returns a fresh raw list that holds one binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
