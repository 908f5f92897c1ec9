/*
 * Marks the editor's tool as transform, and for each of its three buttons opens an
 * ImageAdjustmentFragment set to the horizontal, straighten or vertical transform. Every step goes
 * straight to the host EditorActivity.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.EmptyView;
import com.zaltelio.photo.presenters.FilterPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;

import butterknife.ButterKnife;

/**
 * The transform tools: horizontal, straighten and vertical, each opening its seek bar.
 */
public class TransformFragment extends MvpAppCompatFragment implements EmptyView {

    FilterPresenter mPresenter;

    /**
     * The tool is set in onCreate, so it happens once per fragment instance, before the view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.TRANSFORM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transform, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClickTransformHorizontal() {
        openTransform(EditorTool.TRANSFORM_HORIZONTAL);
    }

    void onClickTransformStraighten() {
        openTransform(EditorTool.TRANSFORM_STRAIGHTEN);
    }

    void onClickTransformVertical() {
        openTransform(EditorTool.TRANSFORM_VERTICAL);
    }

    /**
     * All three buttons share this path and differ only in the EditorTool given to
     * ImageAdjustmentFragment.newInstance.
     */
    private void openTransform(EditorTool tool) {
        ((EditorActivity) getActivity()).openTool(ImageAdjustmentFragment.newInstance(tool));
    }
}
