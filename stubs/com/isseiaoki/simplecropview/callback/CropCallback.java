/*
 * Receives the cropped bitmap, or onError with no details on failure.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Stand-in for the crop library's callback (no registry serves it): told the cropped bitmap, or
 * that cropping failed.
 */
public interface CropCallback {
    void onSuccess(Bitmap bitmap);

    void onError();
}
