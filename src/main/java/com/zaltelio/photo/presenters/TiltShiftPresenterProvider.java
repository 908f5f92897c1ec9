package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives Moxy a new TiltShiftViewState on each call for the tilt-shift presenter.
 */
public class TiltShiftPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.zaltelio.photo.editor2.TiltShiftPresenter();
    }
}
