package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ColorOption;

import java.util.List;

/**
 * Colour picker view. ColorsPresenter logs setupColors calls and replays them to views.
 */
public interface ColorsView
        extends MvpView {
    void setupColors(List<ColorOption> colors);
}
