/*
 * Shows the overlay choices in a list and puts a tapped one over the image being edited. A tap
 * goes to the presenter with the row's OverlayItem, and the loaded bitmap comes back through
 * onOverlayChanged, which sets it on the editor and enables the transparency button. That button
 * wraps the editor's overlay paint as a parcelable and hands it to TransparencyFragment. The host
 * must be EditorActivity, because every editor call casts getActivity to it.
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
import com.zaltelio.photo.mvp.views.editor.OverlayView;
import com.zaltelio.photo.models.OverlayItem;
import com.zaltelio.photo.models.ParcelablePaint;
import com.zaltelio.photo.presenters.OverlayPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import java.util.List;

/**
 * The overlays; a tapped one is drawn over the image, and the transparency button then opens
 * TransparencyFragment on the paint it is drawn with.
 */
public class OverlaysFragment extends MvpAppCompatFragment implements OverlayView {

    OverlayPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private View mTransparencyButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overlays, container, false);
        mRecyclerView = view.findViewById(R.id.overlaysRecyclerView);
        mTransparencyButton = view.findViewById(R.id.transparencyButton);
        mTransparencyButton.setOnClickListener(v -> openTransparency());
        ActionBarUtils.setTitleRes(R.string.overlays, getActivity());
        // The editor is told which tool is active each time this view is built, so its touch and
        // drawing follow the overlays tool.
        getEditor().setTool(EditorTool.OVERLAYS);
        return view;
    }

    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    private void openTransparency() {
        Bundle arguments = new Bundle();
        // The key "paint" is the one TransparencyFragment and its presenter read back, and the
        // paint is the one the editor draws the overlay with.
        arguments.putParcelable("paint", new ParcelablePaint(getEditor().getOverlayPaint()));
        TransparencyFragment fragment = new TransparencyFragment();
        fragment.setArguments(arguments);
        ((EditorActivity) getActivity()).openTool(fragment);
    }

    @Override
    public void setupAdapter(List<OverlayItem> overlays) {
        // Rows use item_image, whose root the binder casts to ImageView; a tap passes the context
        // and the row's OverlayItem to the presenter.
        mRecyclerView.setAdapter(new ItemsAdapter<>(overlays, R.layout.item_image,
                (view, overlay) -> ((ImageView) view).setImageResource(overlay.getImageId()),
                overlay -> mPresenter.applyOverlay(getContext(), overlay)));
    }

    @Override
    public void onOverlayChanged(Bitmap overlay) {
        getEditor().setOverlay(overlay);
        // The transparency button only has a paint worth changing once an overlay is in place, so
        // it is enabled here.
        mTransparencyButton.setEnabled(true);
    }
}
