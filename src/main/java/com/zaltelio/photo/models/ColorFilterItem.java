/*
 * Immutable pair of a title int and a ColorMatrix. The fields are final, but the matrix is the
 * caller's own object, so later changes to it show through getMatrix.
 */
package com.zaltelio.photo.models;

import android.graphics.ColorMatrix;

/**
 * A filter: its title and the colour matrix it applies to the image.
 */
public class ColorFilterItem {
    private final int title;
    private final ColorMatrix matrix;

    public ColorFilterItem(int title, ColorMatrix matrix) {
        this.title = title;
        this.matrix = matrix;
    }

    public int getTitle() {
        return title;
    }

    public ColorMatrix getMatrix() {
        return matrix;
    }
}
