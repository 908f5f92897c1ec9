/*
 * Logs the message and error at error level under the CropImageView tag.
 */
package com.isseiaoki.simplecropview.c;

import android.util.Log;

/**
 * Stand-in for the crop library's logger (no registry serves it), as BitmapUtils calls it.
 */
public class a_2 {
    private static final String TAG = "CropImageView";

    public static void a(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
