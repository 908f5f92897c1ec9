/*
 * Callback through which an editor reports a changed integer value, a new paint, or a Uri that is
 * ready.
 */
package com.zaltelio.photo.core;

import android.graphics.Paint;
import android.net.Uri;

public interface EditorCallback {

    void onValueChanged(int value);

    void onPaintChanged(Paint paint);

    void onUriReady(Uri uri);
}
