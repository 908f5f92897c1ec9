package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;

/**
 * Declares no methods. EmptyPresenter has nothing of its own to record.
 */
public interface EmptyView
        extends MvpView {
}
