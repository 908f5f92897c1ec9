package com.zaltelio.photo.editor2;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.FrameItem;

import java.util.List;

/**
 * Frame view. FramePresenter logs frame list setup and frame changes for replay.
 */
public interface FrameView
        extends MvpView {
    void setupAdapter(List<FrameItem> frames);

    void onFrameChanged(Bitmap bitmap);
}
