package com.zaltelio.photo.editor;

import android.net.Uri;

import com.arellomobile.mvp.f;

/**
 * Each method has a matching command class in GalleryPresenter
 */
public interface GalleryView extends f {
    void startCamera(Uri uri);

    void startGallery();

    void startEditing(String filePath);

    void showPermissionDenied(int requestCode);
}
