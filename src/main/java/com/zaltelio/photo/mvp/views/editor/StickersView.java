/*
 * Calls for the sticker picker: fill the category adapter from placements, then show one
 * position's stickers as an ArrayList.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;

import java.util.ArrayList;
import java.util.List;

public interface StickersView extends MvpView {
    void setupAdapter(List<StickerPlacement> categories);

    void showStickers(int position, ArrayList<Sticker> stickers);
}
