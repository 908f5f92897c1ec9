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
        return getValue(matrix, 2);
    }

    public static float getTranslateY(Matrix matrix) {
        return getValue(matrix, 5);
    }

    public static float getScale(Matrix matrix) {
        return  (float) Math.sqrt(Math.pow(getValue(matrix, 0), 2) +
                Math.pow(getValue(matrix, 3), 2));
    }

    public static float getRotation(Matrix matrix) {
        return (float) -(Math.atan2(getValue(matrix, 1), getValue(matrix, 0)) *
                (180 / Math.PI));
    }

}
