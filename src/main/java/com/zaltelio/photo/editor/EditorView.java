/*
 * Editor screen calls wrapped as commands by EditorPresenter, one command class per method.
 */
package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;

public interface EditorView extends MvpView {
    void startEditing(Bitmap bitmap);

    void showAlertDialog();

    void showApplicationNotExistAlertDialog(
            int alertTitle,
            String activityName);

    void navigateBack(boolean result);

    void share(final Uri uri, final String text);
}
