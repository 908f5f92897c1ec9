/*
 * A Robolectric shadow that makes MediaStore bitmap loading decode the real content behind the
 * uri.
 */
package com.zaltelio.photo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's own MediaStore.Images.Media.getBitmap makes up a bitmap; this one reads the uri,
 * as the platform does.
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed after decoding, also when decoding throws. A uri that cannot be
        // opened throws from openInputStream.
        try (InputStream in = resolver.openInputStream(uri)) {
            // Data that is not an image gives null, not an exception.
            return BitmapFactory.decodeStream(in);
        }
    }
}
