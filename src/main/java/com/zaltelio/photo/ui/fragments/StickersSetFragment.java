/*
 * Lists the sticker groups by title and opens a tapped group's stickers. A tap goes to the
 * presenter's showStickerGroup, which answers through showStickers with the group's title resource
 * and its stickers. Those go into a bundle under the keys StickersFragment reads, and that
 * fragment is opened as the editor's tool.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.StickersView;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.presenters.StickerGroupPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The sticker groups; a tapped one opens StickersFragment on its stickers.
 */
public class StickersSetFragment extends MvpAppCompatFragment implements StickersView {

    StickerGroupPresenter mPresenter;

    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stickers_set, container, false);
        ButterKnife.bind(this, view);
        ActionBarUtils.setTitleRes(R.string.stickers, getActivity());
        // Clears any group subtitle that StickersFragment left behind, so the groups list shows
        // only its own title.
        ActionBarUtils.setSubtitle(null, getActivity());
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.STICKERS);
        return view;
    }

    @Override
    public void setupAdapter(List<StickerPlacement> categories) {
        // Rows use item_text, whose root the binder casts to TextView and fills with the group's
        // title resource.
        mRecyclerView.setAdapter(new ItemsAdapter<>(categories, R.layout.item_text,
                (view, group) -> ((TextView) view).setText(group.getTitle()),
                group -> mPresenter.showStickerGroup(group)));
    }

    @Override
    public void showStickers(int title, ArrayList<Sticker> stickers) {
        Bundle arguments = new Bundle();
        // The keys must match what StickersFragment's presenter reads: "stickers" for the list and
        // "stickers_title" for the title resource id. For group 1 in the shipped data that is
        // sticker_group_symbols with the heart and star stickers.
        arguments.putParcelableArrayList("stickers", stickers);
        arguments.putInt("stickers_title", title);
        StickersFragment fragment = new StickersFragment();
        fragment.setArguments(arguments);
        ((EditorActivity) getActivity()).openTool(fragment);
    }
}
