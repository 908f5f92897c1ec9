/*
 * Crop screen calls that CropPresenter records and forwards; each method has one matching command
 * class there.
 */
package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.isseiaoki.simplecropview.CropImageView;

public interface CropView extends MvpView {
    void setupImage(Bitmap bitmap);

    void onCropModeChanged(CropImageView.CropMode cropMode);

    void startEditingImage(Uri uri);

    void showProgress();

    void flipImage(Drawable drawable);

    void dismissProgress();

    void createTab(int id, boolean selected);
}
