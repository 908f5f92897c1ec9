package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.FrameItem;

import java.util.List;

/**
 * Frame view. FrameViewState logs frame list setup and frame changes for replay.
 */
public interface FrameView
        extends MvpView {
    void setupAdapter(List<FrameItem> frames);

    void onFrameChanged(Bitmap bitmap);
}
