/*
 * Calls for an image list: fill its adapter, or open one image by string.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.Image;

import java.util.List;

public interface ImagesView extends MvpView {
    void setupAdapter(List<Image> images);
    void editImage(String image);
}
