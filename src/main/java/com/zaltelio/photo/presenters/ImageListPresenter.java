/*
 * Restores the image list from saved state and opens the editor for a chosen image.
 */
package com.zaltelio.photo.presenters;

import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.mvp.views.editor.ImagesView;
import com.zaltelio.photo.models.Image;

public class ImageListPresenter extends MvpPresenter <ImagesView> {

    public ImageListPresenter(Bundle savedState) {
        restoreImages(savedState);
    }

    private void restoreImages(Bundle savedState) {
        // A null bundle skips adapter setup entirely, while a bundle without an "images" entry
        // passes null to setupAdapter.
        if (savedState != null) {
            getViewState().setupAdapter(savedState.getParcelableArrayList("images"));
        }
    }

    public void openEditor(Image image) {
        // The editor is opened with the image's path, not the image object.
        getViewState().editImage(image.getPath());
    }
}
