package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;

import java.util.List;

/**
 * Brush view. BrushViewState logs sizes, colours and colour changes, then replays them to views.
 */
public interface BrushView
        extends MvpView {
    void setupSizesAdapter(List<FloatValue> sizes);

    void setupColorsAdapter(List<ColorOption> colors);

    void onBrushColorChanged(int brushColor);
}
