/*
 * Shows a loading dialog and writes the bitmap as a PNG into a folder named after the app label
 * under DCIM on external storage. The write happens on a background thread. The dialog is then
 * dismissed and a toast reports the outcome. The saved flag, written in doInBackground and read in
 * onSaved, is the only state that carries the outcome between the two threads; AsyncTask makes
 * values set in the background visible in onPostExecute.
 */
package com.zaltelio.photo.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zaltelio.photo.R;
import com.zaltelio.photo.ui.dialogs.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "d";

    private Context context;
    private Bitmap bitmap;
    private LoadingDialog progressDialog;
    /**
     * Set to true only after both compress and close return without an exception; it stays false
     * on every failure path.
     */
    private boolean saved;

    /**
     * Looks up the app label through its resource id. Any exception, including a missing label
     * resource, is caught and null is returned.
     */
    public static synchronized String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int resId = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    public SaveBitmapTask(Context context, Bitmap bitmap) {
        super();

        this.bitmap = bitmap;
        this.context = context;
        // Created up front so that onPreExecute shows the same dialog instance that onSaved later
        // dismisses.
        this.progressDialog = new LoadingDialog(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        File pictureFile = createOutputFile();
        // Null means the directory could not be created. Returning here leaves saved false, so the
        // failure toast is shown.
        if (pictureFile == null) {
            Log.d(TAG,
                    "Error creating media file, check storage permissions: ");
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so Bitmap ignores the quality argument of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            saved = true;
        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaved(aVoid);
    }

    /**
     * Runs on the main thread, where the dialog and the toast can be touched.
     */
    protected void onSaved(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();
        Toast.makeText(context, saved ? R.string.image_saved : R.string.image_not_saved,
                Toast.LENGTH_SHORT).show();
    }

    private File createOutputFile() {
        // The path is built as the external storage root, then DCIM, then the app label from
        // getAppName.
        String dir = Environment.getExternalStorageDirectory().toString() + "/"
                + Environment.DIRECTORY_DCIM + "/" + getAppName(context);
        File mediaStorageDir = new File(dir);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // mkdirs returns false when it cannot create the directory. The caller treats the
            // resulting null as a failed save.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The pattern has one-second resolution. A second save within the same second gets the
        // same name, and the FileOutputStream truncates and rewrites that file.
        String mImageName = timeStamp + ".png";
        return new File(mediaStorageDir.getPath() + File.separator
                + mImageName);
    }
}
