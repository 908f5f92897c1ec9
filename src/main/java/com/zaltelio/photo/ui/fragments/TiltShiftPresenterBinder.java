/*
 * Lets the Moxy MVP framework attach a TiltShiftPresenter to TiltShiftFragment. The framework
 * takes the single field from getPresenterFields, obtains a new presenter from providePresenter,
 * and then stores it in mPresenter through bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.TiltShiftPresenter;

import java.util.ArrayList;
import java.util.List;

public class TiltShiftPresenterBinder extends PresenterBinder<TiltShiftFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The presenter class must match the cast in bind.
      super(null, PresenterType.LOCAL, null, TiltShiftPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((TiltShiftFragment) target).mPresenter = (TiltShiftPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // A new instance on each call; delegateTarget is not used.
      return new TiltShiftPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super TiltShiftFragment>> getPresenterFields() {
    // Each call returns a new one-item raw list.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
