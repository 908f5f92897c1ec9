/*
 * Supplies Moxy with a view state, building a new ImagesViewState on each getViewState call so no
 * instance is shared between calls.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.zaltelio.photo.mvp.views.editor.ImagesViewState;

public class ImageListPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImagesViewState();
    }

}
