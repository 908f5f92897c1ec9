/*
 * Receives the saved uri, or onError with no details on failure.
 */
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

/**
 * Stand-in for the crop library's callback (no registry serves it): told the uri the cropped
 * image was written to, or that writing failed.
 */
public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError();
}
