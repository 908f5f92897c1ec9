/*
 * Supplies the crop screen's view state as a new CropPresenter from the editor package, built
 * fresh on each getViewState call.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.editor.CropPresenter;

public class CropPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CropPresenter();
    }
}
