/*
 * Lets the Moxy MVP framework attach a ToolsPresenter to ToolsFragment. The framework reads the
 * one field from getPresenterFields, builds the presenter through providePresenter, and then
 * assigns it to mPresenter via bind.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ToolsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ToolsPresenterBinder extends PresenterBinder<ToolsFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class passed here must agree with bind's cast.
      super(null, PresenterType.LOCAL, null, ToolsPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((ToolsFragment) target).mPresenter = (ToolsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Builds a new presenter per call and ignores delegateTarget.
      return new ToolsPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super ToolsFragment>> getPresenterFields() {
    // Returns a fresh raw list with exactly one binding.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
