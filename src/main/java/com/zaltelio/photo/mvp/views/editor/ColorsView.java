package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ColorOption;

import java.util.List;

/**
 * Colour picker view. ColorsViewState logs setupColors calls and replays them to views.
 */
public interface ColorsView
        extends MvpView {
    void setupColors(List<ColorOption> colors);
}
