/*
 * Supplies a new TransparencyViewState on each getViewState call, as the view state for the
 * transparency presenter's TransparencyView.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.TransparencyViewState;

public class TransparencyPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TransparencyViewState();
    }
}
