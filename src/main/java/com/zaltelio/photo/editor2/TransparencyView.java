package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;

/**
 * Its one call is recorded and replayed by TransparencyViewState.
 */
public interface TransparencyView extends MvpView {
    void onTransparencyChanged(String text);
}
