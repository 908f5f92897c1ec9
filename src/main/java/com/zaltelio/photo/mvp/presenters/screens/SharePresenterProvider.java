/*
 * Supplies the share screen's view state as a new EditorPresenter from the editor package on each
 * getViewState call.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.editor.EditorPresenter;

public class SharePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditorPresenter();
    }
}
