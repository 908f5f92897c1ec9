/*
 * Sets up one sticker group's screen from a Bundle: the parcelable list under "stickers" goes to
 * the adapter, and the int under "stickers_title" becomes the toolbar subtitle. Injection runs
 * first and fills stickers, though setup reads only the bundle. When the title key is absent,
 * getInt yields 0. Adding a sticker loads its bitmap by id with the given context and hands it to
 * the view.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.mvp.views.editor.StickerView;
import com.zaltelio.photo.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;

public class StickerPresenter extends MvpPresenter<StickerView> {

    Lazy<List<StickerPlacement>> stickers;

    public StickerPresenter(Bundle data) {
        App.getAppComponent().inject(this);
        setupStickers(data);
    }

    private void setupStickers(Bundle data) {
        ArrayList<Sticker> stickerList = data.getParcelableArrayList("stickers");
        getViewState().setupAdapter(stickerList);
        getViewState().setupToolbarSubtitle(data.getInt("stickers_title"));
    }

    public void addSticker(Context context, Sticker sticker) {
        Bitmap bitmap = BitmapUtils.loadBitmap(context, sticker.getId());
        getViewState().addSticker(bitmap);
    }
}
