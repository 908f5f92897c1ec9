/*
 * An album name plus a mutable list of images. getImages returns the live list, so callers fill
 * the album by adding to it directly.
 */
package com.zaltelio.photo.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery album: its name and its images.
 */
public class ImageAlbum {
    private final String name;
    private final List<Image> images = new ArrayList<>();

    public ImageAlbum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Image> getImages() {
        return images;
    }
}
