/*
 * Closes quietly: a null is skipped, and an IOException from close is swallowed.
 */
package com.isseiaoki.simplecropview.c;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the crop library's stream helper (no registry serves it), as BitmapUtils calls it:
 * closes a stream, ignoring null and errors.
 */
public class b {
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
