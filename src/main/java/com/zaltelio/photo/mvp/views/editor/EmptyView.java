package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;

/**
 * Declares no methods. EmptyViewState has nothing of its own to record.
 */
public interface EmptyView
        extends MvpView {
}
