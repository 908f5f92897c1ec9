/*
 * Supplies a new StickersViewState on each getViewState call, as the view state for the sticker
 * group presenter's StickersView.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.StickersViewState;

public class StickerGroupPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StickersViewState();
    }
}
