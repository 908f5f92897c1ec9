package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Font;

import java.util.List;

/**
 * Overlay view. OverlaysPresenter logs setupAdapter calls and replays them to views.
 */
public interface OverlaysView
        extends MvpView {
    void setupAdapter(List<Font> overlays);
}
