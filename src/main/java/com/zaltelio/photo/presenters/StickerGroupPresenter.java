/*
 * Lists the injected sticker groups in the view during construction, once injection has filled
 * stickerGroups. When a group is picked, its title and stickers go to the view. The stickers are
 * first copied into a new ArrayList, so the view gets its own list rather than the group's.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.mvp.views.editor.StickersView;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;

public class StickerGroupPresenter extends MvpPresenter<StickersView> {

    Lazy<List<StickerPlacement>> stickerGroups;

    public StickerGroupPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupAdapter(stickerGroups.get());
    }

    public void showStickerGroup(StickerPlacement stickers) {
        ArrayList<Sticker> stickerList = new ArrayList(stickers.getStickers());
        getViewState().showStickers(stickers.getTitle(), stickerList);
    }
}
