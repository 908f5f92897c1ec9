/*
 * Fills the view with the injected adjustment list during construction and forwards a chosen
 * item's tool to the view. Injection must run first, because adjustments is null until the
 * component fills it.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.models.WebImageLoader;
import com.zaltelio.photo.mvp.views.editor.AdjustView;

import java.util.List;

import dagger.Lazy;

public class AdjustPresenter extends MvpPresenter<AdjustView> {

    Lazy<List<WebImageLoader>> adjustments;

    public AdjustPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupAdapter(adjustments.get());
    }

    public void changeAdjustment(WebImageLoader item) {
        getViewState().adjustChanged(item.getTool());
    }
}
