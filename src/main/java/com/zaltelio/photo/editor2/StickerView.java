package com.zaltelio.photo.editor2;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Sticker;

import java.util.List;

/**
 * Sticker view. StickerPresenter records each of these calls and replays them to attached views.
 */
public interface StickerView
        extends MvpView {

    void setupAdapter(List<Sticker> stickers);

    void setupToolbarSubtitle(int subtitleRes);

    void addSticker(Bitmap bitmap);
}
