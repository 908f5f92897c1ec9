/*
 * Supplies Moxy with the home activity's only presenter field: a LOCAL PhotoSourcePresenter,
 * created directly and assigned to the activity's mPresenter.
 */
package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterBinder extends PresenterBinder<HomeActivity> {

  @Override
  public List<PresenterField<?, ? super HomeActivity>> getPresenterFields() {
    List<PresenterField<?, ? super HomeActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new HomePresenterBinding());
    return presenterBindings;
  }

  public class HomePresenterBinding extends PresenterField {

    public HomePresenterBinding() {
      // Null tag and id with LOCAL type; the class argument must match the type bind casts to.
      super(null, PresenterType.LOCAL, null, PhotoSourcePresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((HomeActivity) target).mPresenter = (PhotoSourcePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // Builds a new instance each time Moxy asks for one; the delegate is unused.
      return new PhotoSourcePresenter();
    }

  }

}
