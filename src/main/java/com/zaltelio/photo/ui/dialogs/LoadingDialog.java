/*
 * Modal dialog with no title whose whole content is a ProgressBar spinner.
 */
package com.zaltelio.photo.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while the image is being cropped or saved. It cannot be cancelled by the user.
 */
public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature must be requested before content is set, which onCreate does later.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do not close it, so it has to be dismissed in code.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}
