/*
 * Lets the Moxy MVP framework supply StickersFragment's presenter. The framework reads the single
 * field from getPresenterFields and has the fragment build the StickerPresenter. It then passes
 * the result to bind, which assigns mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.StickerPresenter;

import java.util.ArrayList;
import java.util.List;

public class StickersPresenterBinder extends PresenterBinder<StickersFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The presenter class must agree with the cast in bind.
      super(null, PresenterType.LOCAL, null, StickerPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((StickersFragment) target).mPresenter = (StickerPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Construction is delegated to provideStickersPresenter, so delegateTarget must be a
      // StickersFragment.
      return ((StickersFragment) delegateTarget).provideStickersPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super StickersFragment>> getPresenterFields() {
    // Each call returns a new one-item raw list.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
