/*
 * Drives the crop screen: it loads the image whose path arrives in the launching intent, creates
 * one tab per crop ratio and turns the selected tab position into a crop mode for the view. Saving
 * runs through loadCropImage, which shows progress and starts the crop, and then saveListener,
 * which opens editing on the saved URI and hides the progress. The flip methods build a mirrored
 * copy of the given bitmap and pass it to the view as a drawable.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;

import com.arellomobile.mvp.MvpPresenter;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.CropView;
import com.zaltelio.photo.task.LoadImageTask;

public class CropPresenter extends MvpPresenter<CropView> {

    /**
     * Labels in tab order. An index here is the tab position that onCropTabSelected maps to a
     * mode, so both must stay in the same order; for example, index 2 is the square label and maps
     * to SQUARE.
     */
    private static final int[] cropTabLabels = {R.string.crop_free,
            R.string.crop_original, R.string.crop_square,
            R.string.crop_3_4, R.string.crop_4_3, R.string.crop_9_16,
            R.string.crop_16_9};
    /**
     * Passed to startCrop as the crop callback. Both outcomes are ignored because the result is
     * handled only after saving, in saveListener.
     */
    private CropCallback emptyCropListener = new CropCallback() {
        @Override
        public void onError() {
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
        }
    };
    /**
     * When the cropped image is saved, editing opens on the saved URI and the progress shown by
     * loadCropImage is hidden. On error, only the progress is hidden.
     */
    private SaveCallback saveListener = new SaveCallback() {
        @Override
        public void onSuccess(Uri uri) {
            getViewState().startEditingImage(uri);
            getViewState().dismissProgress();
        }

        @Override
        public void onError() {
            getViewState().dismissProgress();
        }
    };

    /**
     * The listener is attached before execute, so the bitmap read from the "image path" extra
     * reaches setupImage.
     */
    public CropPresenter(Context context, Intent intent) {
        LoadImageTask loadImageTask = new LoadImageTask(context);
        loadImageTask.setOnImageLoadedListener(new LoadImageTask.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                getViewState().setupImage(bitmap);
            }
        });
        loadImageTask.execute(intent.getStringExtra("image path"));
        createTabs();
    }

    /**
     * Only the first tab, the free crop, is created with the flag set to true.
     */
    private void createTabs() {
        for (int i = 0; i < cropTabLabels.length; i++) {
            if (i == 0) getViewState().createTab(cropTabLabels[i], true);
            else getViewState().createTab(cropTabLabels[i], false);
        }
    }

    /**
     * A position outside 0..6 matches no case and keeps the initial FREE, so the view is always
     * told a mode.
     */
    public void onCropTabSelected(TabLayout.Tab tab) {
        CropImageView.CropMode cropMode = CropImageView.CropMode.FREE;
        switch (tab.getPosition()) {
            case 0:
                cropMode = CropImageView.CropMode.FREE;
                break;
            case 1:
                cropMode = CropImageView.CropMode.FIT_IMAGE;
                break;
            case 2:
                cropMode = CropImageView.CropMode.SQUARE;
                break;
            case 3:
                cropMode = CropImageView.CropMode.RATIO_3_4;
                break;
            case 4:
                cropMode = CropImageView.CropMode.RATIO_4_3;
                break;
            case 5:
                cropMode = CropImageView.CropMode.RATIO_9_16;
                break;
            case 6:
                cropMode = CropImageView.CropMode.RATIO_16_9;
                break;
        }
        getViewState().onCropModeChanged(cropMode);
    }

    /**
     * Shows progress first. saveListener hides it.
     */
    public void loadCropImage(Uri uri, CropImageView cropImageView) {
        getViewState().showProgress();
        // The cropped result is saved to uri, and only then is saveListener called.
        cropImageView.startCrop(uri, emptyCropListener, saveListener);
    }

    public void flipHorizontal(Bitmap originalBitmap) {
        // Before the image has loaded, or when it could not be, there is nothing to flip
        if (originalBitmap == null) return;
        Matrix matrix = new Matrix();
        // A negative x scale mirrors left to right; createBitmap applies it over the full width
        // and height and puts the result in a new bitmap.
        matrix.preScale(-1, 1);
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                originalBitmap.getHeight(), matrix, false);
        if (bitmap != null) {
            // The BitmapDrawable(Bitmap) constructor targets the default density, so matching it
            // here keeps the drawable from being rescaled.
            bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            getViewState().flipImage(drawable);
        }
    }

    public void flipVertical(Bitmap originalBitmap) {
        if (originalBitmap == null) return;
        Matrix matrix = new Matrix();
        // Same steps as flipHorizontal, but with the y scale negated, which mirrors top to bottom.
        matrix.preScale(1, -1);
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                originalBitmap.getHeight(), matrix, false);
        if (bitmap != null) {
            bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            getViewState().flipImage(drawable);
        }
    }
}
