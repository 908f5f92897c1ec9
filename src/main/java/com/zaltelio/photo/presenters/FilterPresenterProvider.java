/*
 * Supplies a new EmptyViewState on each getViewState call, matching the EmptyView that the filter
 * presenter is bound to.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.EmptyViewState;

public class FilterPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EmptyViewState();
    }
}
