package com.zaltelio.photo.mvp.views.editor;

import android.support.v4.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.WebImageLoader;

import java.util.List;

/**
 * Adjust view. AdjustViewState logs setupAdapter and adjustChanged calls for replay.
 */
public interface AdjustView
        extends MvpView {

    void setupAdapter(List<WebImageLoader> adjustments);

    void adjustChanged(Fragment fragment);
}
