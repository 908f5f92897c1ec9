package com.zaltelio.photo.mvp.presenters.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.EditorView;
import com.zaltelio.photo.task.SaveBitmapTask;
import com.zaltelio.photo.utils.AppStatsUtils;

import java.io.IOException;

/**
 * Presenter for the editor screen: loads the image named by the launching intent and forwards save,
 * share and leave requests to the view.
 */
public class SharePresenter extends MvpPresenter<EditorView> {

    private Uri imageUri;
    private Bitmap originalBitmap;
    private Context context;

    /**
     * Loads the image from the intent's data URI. If loading throws IOException, startEditing is
     * never sent and originalBitmap stays null.
     */
    public SharePresenter(Context context, Intent intent) {
        this.context = context;
        try {
            imageUri = intent.getData();
            originalBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            AppStatsUtils.logBitmap("Cropped Bitmap", originalBitmap);
            getViewState().startEditing(originalBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on originalBitmap from the constructor. sameAs compares size, config and pixels, so
     * any edit that changes a pixel triggers the alert. With no image loaded there is nothing to
     * lose, so it leaves.
     */
    public void checkUnsavedChanges(Bitmap bitmap) {
        if (originalBitmap != null && !originalBitmap.sameAs(bitmap)) {
            getViewState().showAlertDialog();
        } else {
            getViewState().navigateBack(false);
        }
    }

    /**
     * Changes only the URI that shareTo sends. originalBitmap is not reloaded.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * The task runs asynchronously, and this method reports nothing back to the view.
     */
    public void saveBitmap(Bitmap bitmap) {
        SaveBitmapTask saveBitmapTask = new SaveBitmapTask(context, bitmap);
        saveBitmapTask.execute();
    }

    /**
     * A missing package gets an alert only for the two packages listed below. Any other missing
     * package is silently ignored.
     */
    public void shareTo(String applicationName) {
        if (isPackageInstalled(context, applicationName)) {
            getViewState().share(imageUri, applicationName);
        } else {
            switch (applicationName) {
                case "com.instagram.android":
                    getViewState().showApplicationNotExistAlertDialog(R.string.instagram_alert, applicationName);
                    break;
                case "com.facebook.katana":
                    getViewState().showApplicationNotExistAlertDialog(R.string.facebook_alert, applicationName);
                    break;
            }
        }
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        // No target package: any app may handle the share
        if (packageName == null) {
            return true;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
