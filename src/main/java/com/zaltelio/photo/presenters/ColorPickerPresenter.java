/*
 * Shows the color choices: the constructor injects the color list and passes it straight to the
 * view, so injection has to come first.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.mvp.views.editor.ColorsView;
import com.zaltelio.photo.models.ColorOption;

import java.util.List;

public class ColorPickerPresenter extends MvpPresenter <ColorsView> {
    List<ColorOption> colors;

    public ColorPickerPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupColors(colors);
    }
}
