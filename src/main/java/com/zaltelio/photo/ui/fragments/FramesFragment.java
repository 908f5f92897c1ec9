/*
 * Lists frame images and draws the chosen one over the image. Creating the view sets the action
 * bar title and switches the editor to FRAMES. The presenter fills the list and receives the
 * tapped frame along with a context. The bitmap that arrives in onFrameChanged is set on the
 * editor as the frame.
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
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.FrameView;
import com.zaltelio.photo.models.FrameItem;
import com.zaltelio.photo.presenters.FramePresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import java.util.List;

/**
 * The frames; a tapped one is drawn over the image.
 */
public class FramesFragment extends MvpAppCompatFragment implements FrameView {

    FramePresenter mPresenter;

    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root is the RecyclerView, which is returned as the whole view.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_frames, container, false);
        ActionBarUtils.setTitleRes(R.string.frames, getActivity());
        getEditor().setTool(EditorTool.FRAMES);
        return mRecyclerView;
    }

    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    @Override
    public void setupAdapter(List<FrameItem> frames) {
        // Each row is an ImageView showing the frame's drawable resource directly, not the bitmap
        // the editor later receives.
        mRecyclerView.setAdapter(new ItemsAdapter<>(frames, R.layout.item_image,
                (view, frame) -> ((ImageView) view).setImageResource(frame.getResId()),
                frame -> mPresenter.onFrameSelected(getContext(), frame)));
    }

    @Override
    public void onFrameChanged(Bitmap bitmap) {
        getEditor().setFrame(bitmap);
    }
}
