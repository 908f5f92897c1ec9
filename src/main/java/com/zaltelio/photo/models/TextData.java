/*
 * Immutable carrier for text, its Typeface and a colour int, set once in the constructor. No field
 * is validated, so null text or a null typeface passes through to readers.
 */
package com.zaltelio.photo.models;

import android.graphics.Typeface;

/**
 * Text to add to the image, with its typeface and colour.
 */
public class TextData {
    private final String text;
    private final Typeface typeface;
    private final int color;

    public TextData(String text, Typeface typeface, int color) {
        this.text = text;
        this.typeface = typeface;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getColor() {
        return color;
    }
}
