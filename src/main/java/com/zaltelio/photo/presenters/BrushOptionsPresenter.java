/*
 * Presents brush settings: after injection the constructor hands the size and color lists to the
 * view, and applyBrushColor turns a chosen color option's resource into a packed color int for the
 * view.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.mvp.views.editor.BrushView;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;

import java.util.List;

import dagger.Lazy;

public class BrushOptionsPresenter extends MvpPresenter <BrushView> {
    Lazy<List<FloatValue>> sizes;
    Lazy<List<ColorOption>> colors;

    public BrushOptionsPresenter() {
        // Injection must run first, because sizes and colors stay null until it does and the get
        // calls below would throw.
        App.getAppComponent().inject(this);
        getViewState().setupSizesAdapter(sizes.get());
        getViewState().setupColorsAdapter(colors.get());
    }

    public void applyBrushColor(Context context, ColorOption option) {
        int color = ResourcesCompat.getColor(context.getResources(), option.getColorRes(), null);
        getViewState().onBrushColorChanged(color);
    }
}
