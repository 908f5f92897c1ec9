/*
 * Shows the injected overlay list in the view once injection has filled overlays, which must
 * happen before get is called. applyOverlay loads the bitmap for the item's image id with the
 * given context and passes it to the view as the new overlay.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.models.OverlayItem;
import com.zaltelio.photo.mvp.views.editor.OverlayView;
import com.zaltelio.photo.utils.BitmapUtils;

import java.util.List;

import dagger.Lazy;

public class OverlayPresenter extends MvpPresenter<OverlayView> {

    Lazy<List<OverlayItem>> overlays;

    public OverlayPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupAdapter(overlays.get());
    }

    public void applyOverlay(Context context, OverlayItem overlayItem) {
        Bitmap overlayBitmap = BitmapUtils.loadBitmap(context, overlayItem.getImageId());
        getViewState().onOverlayChanged(overlayBitmap);
    }
}
