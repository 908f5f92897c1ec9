/*
 * Holds one drawable resource id as a final int. Nothing checks that it is valid.
 */
package com.zaltelio.photo.models;

/**
 * A frame drawn over the image, by its drawable id.
 */
public class FrameItem {
    private final int resId;

    public FrameItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
