/*
 * Sets up the filter picker. It saves the given bitmap through BitmapUtils, then hands the
 * returned Uri and the filter list to the view together. Picking a filter forwards only that
 * filter's matrix.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.mvp.views.editor.FilterView;
import com.zaltelio.photo.models.ColorFilterItem;
import com.zaltelio.photo.utils.BitmapUtils;

import java.util.List;

import dagger.Lazy;

public class FiltersPresenter extends MvpPresenter <FilterView> {

    Lazy<List<ColorFilterItem>> filters;

    public FiltersPresenter(Context context, Bitmap bitmap) {
        // This must come before filters.get(), because filters is null until injection.
        App.getAppComponent().inject(this);
        Uri uri = BitmapUtils.saveBitmap(context, bitmap);
        getViewState().setupFiltersAdapter(uri, filters.get());
    }

    public void onFilterSelected(ColorFilterItem item) {
        getViewState().filterChanged(item.getMatrix());
    }
}
