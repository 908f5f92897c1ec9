/*
 * Supplies a new AdjustViewState on each getViewState call, as the view state for the adjustment
 * presenter's view.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.AdjustViewState;

public class AdjustPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdjustViewState();
    }
}
