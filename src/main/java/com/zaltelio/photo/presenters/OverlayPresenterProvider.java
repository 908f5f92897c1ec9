/*
 * Supplies a new OverlayViewState on each getViewState call, as the view state for the overlay
 * presenter's OverlayView.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.OverlayViewState;

public class OverlayPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OverlayViewState();
    }
}
