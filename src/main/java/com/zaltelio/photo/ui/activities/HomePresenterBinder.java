package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single presenter binding for HomeActivity: a LOCAL PhotoSourcePresenter, assigned to
 * mPresenter.
 */
public class HomePresenterBinder extends g<HomeActivity> {

  @Override
  public List<a_2<?, ? super HomeActivity>> a() {
    List<a_2<?, ? super HomeActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new HomePresenterBinding());
    return presenterBindings;
  }

  public class HomePresenterBinding extends a_2<PhotoSourcePresenter, HomeActivity> {

    public HomePresenterBinding() {
      super(null, PresenterType.LOCAL, null, PhotoSourcePresenter.class);
    }

    @Override
    public void a(HomeActivity target, PhotoSourcePresenter presenter) {
      target.mPresenter = presenter;
    }

    /**
     * Always builds a fresh PhotoSourcePresenter with its no-arg constructor instead of asking the
     * activity for one.
     */
    @Override
    public d<?> b(HomeActivity delegate) {
      return new PhotoSourcePresenter();
    }

  }

}
