/*
 * Tells Moxy how the editor activity gets its presenter: one LOCAL field whose SharePresenter is
 * created by the activity itself and then assigned to the activity's mPresenter.
 */
package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.mvp.presenters.screens.SharePresenter;

import java.util.ArrayList;
import java.util.List;

public class EditorPresenterBinder extends PresenterBinder<EditorActivity> {

  @Override
  public List<PresenterField<?, ? super EditorActivity>> getPresenterFields() {
    List<PresenterField<?, ? super EditorActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new EditorPresenterBinding());
    return presenterBindings;
  }

  public class EditorPresenterBinding extends PresenterField {

    public EditorPresenterBinding() {
      // Arguments are tag, presenter type, presenter id and presenter class; tag and id are left
      // null, and the class must match the cast in bind.
      super(null, PresenterType.LOCAL, null, SharePresenter.class);
    }

    /**
     * Runs once a presenter instance is available; a presenter of any other class would fail the
     * cast.
     */
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((EditorActivity) target).mPresenter = (SharePresenter) presenter;
    }

    /**
     * Creation goes through the activity's provideSharePresenter(), unlike binders here that
     * construct the presenter directly.
     */
    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      return ((EditorActivity) delegate).provideSharePresenter();
    }

  }

}
