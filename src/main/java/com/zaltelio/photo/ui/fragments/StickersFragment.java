/*
 * Lists one sticker group and adds a tapped sticker to the image. StickersSetFragment fills the
 * arguments with the list under "stickers" and the title under "stickers_title", and the presenter
 * is built from that bundle. Its results arrive through setupAdapter, setupToolbarSubtitle and
 * addSticker. A tap asks the presenter for the sticker's bitmap, and addSticker passes that bitmap
 * to the editor.
 */
package com.zaltelio.photo.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.StickerView;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.presenters.StickerPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import java.util.List;

import butterknife.ButterKnife;

/**
 * One group's stickers, given in the arguments under "stickers" with the group's title under
 * "stickers_title"; a tapped one is added over the image.
 */
public class StickersFragment extends MvpAppCompatFragment implements StickerView {

    StickerPresenter mPresenter;

    RecyclerView mRecyclerView;

    public StickerPresenter provideStickersPresenter() {
        // The presenter is built from the arguments, so they must be set before this runs; a
        // fragment made without arguments hands null on.
        return new StickerPresenter(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        ButterKnife.bind(this, view);
        ActionBarUtils.setTitleRes(R.string.stickers, getActivity());
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.STICKERS);
        return view;
    }

    @Override
    public void setupAdapter(List<Sticker> stickers) {
        // The binder casts the item_image root to ImageView and shows the sticker's id as a
        // drawable resource.
        mRecyclerView.setAdapter(new ItemsAdapter<>(stickers, R.layout.item_image,
                (view, sticker) -> ((ImageView) view).setImageResource(sticker.getId()),
                sticker -> mPresenter.addSticker(getContext(), sticker)));
    }

    @Override
    public void setupToolbarSubtitle(int subtitleRes) {
        // Puts the group's title below the stickers title. StickersSetFragment clears it again
        // with a null subtitle.
        ActionBarUtils.setSubtitleRes(subtitleRes, getActivity());
    }

    @Override
    public void addSticker(Bitmap bitmap) {
        ((EditorActivity) getActivity()).getEditor().addSticker(bitmap);
    }
}
