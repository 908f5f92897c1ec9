/*
 * Declares the view calls for listing image albums or reporting that there are none.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.ImageAlbum;

import java.util.List;

public interface ImageSourceView
        extends MvpView {
    void setupAdapter(List<ImageAlbum> albums);

    void showNoImages();
}
