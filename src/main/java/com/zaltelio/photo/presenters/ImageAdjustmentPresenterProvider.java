/*
 * Supplies a new EditorToolsViewState on each getViewState call, as the view state for the image
 * adjustment screen's editor tools.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.EditorToolsViewState;

public class ImageAdjustmentPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditorToolsViewState();
    }
}
