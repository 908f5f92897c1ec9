package com.zaltelio.photo.editor2;

import android.graphics.ColorMatrix;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ColorFilterItem;

import java.util.List;

/**
 * Filter view. FilterPresenter logs the adapter setup and matrix changes for replay.
 */
public interface FilterView
        extends MvpView {
    /**
     * The image uri and the filter list always travel together in one command.
     */
    void setupFiltersAdapter(Uri imageUri, List<ColorFilterItem> colorFilters);

    void filterChanged(ColorMatrix colorMatrix);
}
