/*
 * Lets the Moxy MVP framework attach a StickerGroupPresenter to StickersSetFragment. The framework
 * reads the one field returned by getPresenterFields, builds the presenter through
 * providePresenter, and then stores it in mPresenter via bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.StickerGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class StickersSetPresenterBinder extends PresenterBinder<StickersSetFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class here must match bind's cast.
      super(null, PresenterType.LOCAL, null, StickerGroupPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((StickersSetFragment) target).mPresenter = (StickerGroupPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Creates a new presenter per call and ignores delegateTarget.
      return new StickerGroupPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super StickersSetFragment>> getPresenterFields() {
    // Returns a fresh raw list that holds a single binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
