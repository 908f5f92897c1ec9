/*
 * Gets an image from the camera or the gallery after asking for the matching runtime permission.
 * If the camera is granted, it creates an empty JPEG file in the app's external pictures
 * directory, stores its path in imagePath and asks the view to start the camera with a
 * FileProvider URI for that file. If storage is granted, it opens the gallery; a denial shows a
 * message for that permission. When the camera returns OK, editing starts on the stored path, so
 * createImageFile must have run earlier on this same presenter.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor.GalleryView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoSourcePresenter extends MvpPresenter<GalleryView> {

    /**
     * Set by createImageFile and read by onActivityResult; it stays null until a capture file has
     * been created.
     */
    private String imagePath;

    public void requestCameraPermission(Context context) {
        requestPermission(context, Manifest.permission.CAMERA);
    }

    public void requestStoragePermission(Context context) {
        requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Request code 1 is the camera capture
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getViewState().startEditing(imagePath);
        }
    }

    /**
     * The grant result arrives in the subscriber. Only the two permissions passed by the public
     * methods have cases, so any other permission does nothing either way.
     */
    private void requestPermission(Context context, String permission) {
        RxPermissions.getInstance(context)
                .request(permission)
                .subscribe(granted -> {
                    if (granted) {
                        switch (permission) {
                            case Manifest.permission.CAMERA:
                                startCameraCapture(context);
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                getViewState().startGallery();
                                break;
                        }
                    } else {
                        switch (permission) {
                            case Manifest.permission.CAMERA:
                                getViewState().showPermissionDenied(R.string.camera_permission);
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                getViewState().showPermissionDenied(R.string.read_storage_permission);
                                break;
                        }
                    }
                });
    }

    /**
     * On IOException the trace is printed and the camera is not started, and the view gets no
     * message.
     */
    private void startCameraCapture(Context context) {
        File photoFile = null;
        try {
            photoFile = createImageFile(context);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(context,
                    getAppPackageName(context) + ".provider", photoFile);
            getViewState().startCamera(photoURI);
        }
    }

    private File createImageFile(Context context) throws IOException {
        // The prefix is "JPEG_" plus a second-resolution timestamp; createTempFile adds unique
        // characters before ".jpg", so two captures in one second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        imagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Returns the package name reported by the package manager, or null when the lookup throws.
     */
    public static synchronized String getAppPackageName(Context context) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
