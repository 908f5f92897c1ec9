/*
 * Pairs a display name with a Typeface. Both are stored as given, including null, and the
 * references never change after construction.
 */
package com.zaltelio.photo.models;

import android.graphics.Typeface;

/**
 * A font for text: the name shown and its typeface.
 */
public class Font {
    private final String name;
    private final Typeface typeface;

    public Font(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
