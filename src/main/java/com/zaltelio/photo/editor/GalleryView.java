/*
 * Gallery screen calls that GalleryPresenter records as commands and forwards to views.
 */
package com.zaltelio.photo.editor;

import android.net.Uri;

import com.arellomobile.mvp.MvpView;

public interface GalleryView extends MvpView {
    void startCamera(Uri uri);

    void startGallery();

    void startEditing(String filePath);

    void showPermissionDenied(int requestCode);
}
