/*
 * Gives Moxy, for EditorPresenter, a new ImageEditorPresenter on every getViewState call, so no
 * view state is shared between presenters.
 */
package com.zaltelio.photo.core;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives Moxy a new ImageEditorPresenter view state on each call for the editor presenter.
 */
public class EditorPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImageEditorPresenter();
    }
}
