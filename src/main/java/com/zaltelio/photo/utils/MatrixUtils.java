/*
 * Reads translation, uniform scale and rotation in degrees from a Matrix, copying its nine values
 * on every query, with the same formulas AppStatsUtils uses for logging.
 */
package com.zaltelio.photo.utils;

import android.graphics.Matrix;

public class MatrixUtils {
    private static String tag = "d";

    private static float getValue(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    public static float getTranslateX(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_X);
    }

    public static float getTranslateY(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_Y);
    }

    public static float getScale(Matrix matrix) {
        // Length of the first column, so a matrix scaled by 3 and then rotated still reports 3.
        return  (float) Math.sqrt(Math.pow(getValue(matrix, Matrix.MSCALE_X), 2) +
                Math.pow(getValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Negating atan2(MSKEW_X, MSCALE_X) gives the angle Matrix.setRotate takes. For example,
     * setRotate(30) reads back as 30.
     */
    public static float getRotation(Matrix matrix) {
        return (float) -(Math.atan2(getValue(matrix, Matrix.MSKEW_X), getValue(matrix, Matrix.MSCALE_X)) *
                (180 / Math.PI));
    }

}
