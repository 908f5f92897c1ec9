/*
 * Loads albums through LoadAlbumsTask and reports the outcome to the view through a callback
 * registered before execute is called.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.mvp.views.editor.ImageSourceView;
import com.zaltelio.photo.task.LoadAlbumsTask;

public class ImagesLoadingPresenter extends MvpPresenter<ImageSourceView> {

    public void loadImages(Context context) {
        LoadAlbumsTask task = new LoadAlbumsTask(context);
        task.setCallback(result -> {
            // Only a null result means no images; an empty non-null result still goes to
            // setupAdapter.
            if (result != null) {
                getViewState().setupAdapter(result);
            } else {
                getViewState().showNoImages();
            }
        });
        task.execute();
    }

}
