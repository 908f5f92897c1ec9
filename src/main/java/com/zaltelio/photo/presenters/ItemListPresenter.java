/*
 * Injects a list of Font items and passes it to the view's adapter setup. Injection has to come
 * first, since items is null before it.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.mvp.views.editor.OverlaysView;
import com.zaltelio.photo.models.Font;

import java.util.List;

public class ItemListPresenter extends MvpPresenter <OverlaysView>{
    List<Font> items;

    public ItemListPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupAdapter(items);
    }
}
