package com.zaltelio.photo.editor2;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.OverlayItem;

import java.util.List;

/**
 * Both calls are recorded and replayed by OverlayViewState.
 */
public interface OverlayView extends MvpView {
    void setupAdapter(List<OverlayItem> overlays);
    void onOverlayChanged(Bitmap overlay);
}
