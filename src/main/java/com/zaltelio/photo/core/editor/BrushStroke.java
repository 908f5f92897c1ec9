/*
 * Holds the Paint and Path of one brush stroke, both set at construction; the getters return those
 * same references.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Paint;
import android.graphics.Path;

public class BrushStroke {

    private Paint paint;
    private Path path;

    public BrushStroke(Paint paint, Path path) {
        this.paint = paint;
        this.path = path;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}
