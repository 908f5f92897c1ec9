package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Font;

import java.util.List;

/**
 * Overlay view. OverlaysViewState logs setupAdapter calls and replays them to views.
 */
public interface OverlaysView
        extends MvpView {
    void setupAdapter(List<Font> overlays);
}
