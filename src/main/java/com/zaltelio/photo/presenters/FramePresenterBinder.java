package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FramePresenterBinder extends ViewStateProvider {

    /**
     * Returns a fresh view state object on every call.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.zaltelio.photo.editor2.FramePresenter();
    }

}
