package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Sticker;

import java.util.List;

/**
 * Sticker view. StickerViewState records each of these calls and replays them to attached views.
 */
public interface StickerView
        extends MvpView {

    void setupAdapter(List<Sticker> stickers);

    void setupToolbarSubtitle(int subtitleRes);

    void addSticker(Bitmap bitmap);
}
