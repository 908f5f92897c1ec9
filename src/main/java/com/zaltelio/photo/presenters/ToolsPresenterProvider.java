/*
 * Supplies a new ToolsViewState on each getViewState call, as the view state for the tools
 * presenter's ToolsView.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.ToolsViewState;

public class ToolsPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ToolsViewState();
    }
}
