/*
 * Holds one image id, fixed at construction and returned unchanged by getImageId.
 */
package com.zaltelio.photo.models;

/**
 * An overlay drawn over the image, by its drawable id.
 */
public class OverlayItem {
    private final int imageId;

    public OverlayItem(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
