/*
 * Empties FileProvider's static roots cache through reflection, for use before a test makes
 * FileProvider uris.
 */
package com.zaltelio.photo;

import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every test
 * its own data directory: tests that make FileProvider uris forget the last test's roots first.
 */
public final class FileProviderCache {
    private FileProviderCache() {
    }

    public static void clear() throws ReflectiveOperationException {
        // This relies on the private static field being named sCache. If it is not,
        // NoSuchFieldException is thrown, which is a ReflectiveOperationException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
