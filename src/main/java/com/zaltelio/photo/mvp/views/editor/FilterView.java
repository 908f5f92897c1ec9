package com.zaltelio.photo.mvp.views.editor;

import android.graphics.ColorMatrix;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ColorFilterItem;

import java.util.List;

/**
 * Filter view. FilterViewState logs the adapter setup and matrix changes for replay.
 */
public interface FilterView
        extends MvpView {
    /**
     * The image uri and the filter list always travel together in one command.
     */
    void setupFiltersAdapter(Uri imageUri, List<ColorFilterItem> colorFilters);

    void filterChanged(ColorMatrix colorMatrix);
}
