/*
 * Wraps a single float set once in the constructor. No range or unit is enforced.
 */
package com.zaltelio.photo.models;

/**
 * A brush size, in dp.
 */
public class FloatValue {
    private final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
