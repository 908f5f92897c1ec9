/*
 * Lets the Moxy MVP framework obtain and attach FiltersFragment's presenter. The framework reads
 * the single field from getPresenterFields and asks the fragment itself to build the
 * FiltersPresenter. It then passes that presenter to bind, which writes it into mPresenter.
 */
package com.zaltelio.photo.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.FiltersPresenter;

import java.util.ArrayList;
import java.util.List;

public class FiltersPresenterBinder extends PresenterBinder<FiltersFragment> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // LOCAL field with a null tag and id. The class passed here must be the one that bind casts
      // to.
      super(null, PresenterType.LOCAL, null, FiltersPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((FiltersFragment) target).mPresenter = (FiltersPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      // Delegates construction to the fragment, so delegateTarget must be a FiltersFragment.
      // Whatever provideFiltersPresenter returns is what bind later receives.
      return ((FiltersFragment) delegateTarget).provideFiltersPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super FiltersFragment>> getPresenterFields() {
    // Returns a new raw list with exactly one field on every call.
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
