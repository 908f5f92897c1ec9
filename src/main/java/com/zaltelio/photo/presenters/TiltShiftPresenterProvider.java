/*
 * Supplies a new TiltShiftViewState on each getViewState call, as the view state for the
 * tilt-shift presenter's view.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.TiltShiftViewState;

public class TiltShiftPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TiltShiftViewState();
    }
}
