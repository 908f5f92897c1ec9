/*
 * Groups a title id with a list of stickers. The list is kept by reference, so the caller's later
 * edits appear through getStickers.
 */
package com.zaltelio.photo.models;

import java.util.List;

/**
 * A group of stickers, with the string id of its title.
 */
public class StickerPlacement {
    private final int title;
    private final List<Sticker> stickers;

    public StickerPlacement(int title, List<Sticker> stickers) {
        this.title = title;
        this.stickers = stickers;
    }

    public int getTitle() {
        return title;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }
}
