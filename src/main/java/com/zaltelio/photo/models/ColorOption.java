/*
 * Holds one colour resource id, fixed at construction, with no check on its value.
 */
package com.zaltelio.photo.models;

/**
 * A colour to choose, by its colour resource id.
 */
public class ColorOption {
    private final int colorRes;

    public ColorOption(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
