package com.zaltelio.photo.ui.activities;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;
import com.zaltelio.photo.mvp.presenters.screens.SharePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single presenter binding for EditorActivity: a LOCAL SharePresenter, assigned to
 * mPresenter.
 */
public class EditorPresenterBinder extends g<EditorActivity> {

  @Override
  public List<a_2<?, ? super EditorActivity>> a() {
    List<a_2<?, ? super EditorActivity>> presenterBindings = new ArrayList<>();
    presenterBindings.add(new EditorPresenterBinding());
    return presenterBindings;
  }

  public class EditorPresenterBinding extends a_2<SharePresenter, EditorActivity> {

    public EditorPresenterBinding() {
      super(null, PresenterType.LOCAL, null, SharePresenter.class);
    }

    @Override
    public void a(EditorActivity target, SharePresenter presenter) {
      target.mPresenter = presenter;
    }

    /**
     * Creation goes through the activity's provideEditorPresenter(), unlike binders here that
     * construct the presenter directly.
     */
    @Override
    public d<?> b(EditorActivity delegate) {
      return delegate.provideEditorPresenter();
    }

  }

}
