/*
 * Supplies the gallery screen's view state by returning a new BasePresenter instance on each
 * getViewState call.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.editor.BasePresenter;

public class GalleryPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BasePresenter();
    }
}
