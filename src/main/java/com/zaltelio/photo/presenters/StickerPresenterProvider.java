/*
 * Supplies a new StickerViewState on each getViewState call, as the view state for the sticker
 * presenter's StickerView.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.StickerViewState;

public class StickerPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StickerViewState();
    }
}
