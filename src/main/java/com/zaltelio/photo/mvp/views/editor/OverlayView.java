/*
 * Calls for the overlay picker: list the available overlays, and show the chosen overlay as a
 * Bitmap.
 */
package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.OverlayItem;

import java.util.List;

public interface OverlayView extends MvpView {
    void setupAdapter(List<OverlayItem> overlays);
    void onOverlayChanged(Bitmap overlay);
}
