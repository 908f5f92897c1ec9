/*
 * Brush settings: one list of sizes and one of colours, both filled through the BrushView calls. A
 * tapped size goes straight to the editor as a width in pixels. A tapped colour goes to the
 * presenter instead, and the colour int that arrives in onBrushColorChanged is set on the editor.
 * Creating the view also sets the action bar title and switches the editor to DRAWING, so both
 * happen again whenever the view is rebuilt.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.BrushView;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;
import com.zaltelio.photo.utils.DensityUtils;

import java.util.List;

/**
 * The brush's sizes and colours; touches on the image draw with it.
 */
public class DrawingFragment extends MvpAppCompatFragment implements BrushView {

    BrushOptionsPresenter mPresenter;

    private RecyclerView mSizesRecyclerView;
    private RecyclerView mColorsRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawing, container, false);
        mSizesRecyclerView = view.findViewById(R.id.brushSizesRecyclerView);
        mColorsRecyclerView = view.findViewById(R.id.brushColorsRecyclerView);
        ActionBarUtils.setTitleRes(R.string.drawing, getActivity());
        getEditor().setTool(EditorTool.DRAWING);
        return view;
    }

    /**
     * Casts the host to EditorActivity, so this fragment must only be attached to one.
     */
    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    @Override
    public void setupSizesAdapter(List<FloatValue> sizes) {
        // Sizes are in dp. The label drops the fraction, so 2.5 shows as "2", while the editor
        // gets the full value converted to pixels by DensityUtils.
        mSizesRecyclerView.setAdapter(new ItemsAdapter<>(sizes, R.layout.item_text,
                (view, size) -> ((TextView) view).setText(String.valueOf((int) size.getValue())),
                size -> getEditor().setBrushWidth(DensityUtils.dpToPx(size.getValue()))));
    }

    @Override
    public void setupColorsAdapter(List<ColorOption> colors) {
        // Swatches show each option's resolved colour. A tap hands the option and a context to the
        // presenter rather than going to the editor directly.
        mColorsRecyclerView.setAdapter(new ItemsAdapter<>(colors, R.layout.item_color,
                (view, color) -> view.setBackgroundColor(
                        ContextCompat.getColor(getContext(), color.getColorRes())),
                color -> mPresenter.applyBrushColor(getContext(), color)));
    }

    @Override
    public void onBrushColorChanged(int brushColor) {
        getEditor().setBrushColor(brushColor);
    }
}
