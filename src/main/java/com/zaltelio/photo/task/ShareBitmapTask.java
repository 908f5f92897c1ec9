package com.zaltelio.photo.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the bitmap to a new file in the cache dir and delivers a content Uri for it. The Uri is
 * null when the file could not be created; when only its output stream could not be opened, the
 * Uri of the empty file is still delivered.
 */
public class ShareBitmapTask extends AsyncTask<Void, Void, Uri> {

    private Context context;
    private Bitmap bitmap;
    private ShareCallback callback;

    public interface ShareCallback {

        void onStart();

        void onResult(Uri result);
    }

    public void setCallback(ShareCallback shareCallback) {
        this.callback = shareCallback;
    }

    public ShareBitmapTask(Context context, Bitmap bitmap) {
        super();

        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before the write starts, so setCallback must be called before
        // execute().
        callback.onStart();
    }

    @Override
    protected Uri doInBackground(Void... params) {
        Uri result = null;

        OutputStream outputStream = null;
        try {
            // The authority string must match the app's FileProvider declaration, or getUriForFile
            // rejects it.
            result = FileProvider.getUriForFile(context, "com.zaltelio.photo.provider",
                    createTempFile(context));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (result != null) {
            try {
                outputStream = context.getContentResolver().openOutputStream(result);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(Uri result) {
        super.onPostExecute(result);

        callback.onResult(result);
    }

    /**
     * Each call creates a new uniquely named file in the cache dir.
     */
    private File createTempFile(Context context) throws IOException {
        String prefix = "temp";
        String ext = ".png";

        File outputDir = context.getCacheDir();


        return File.createTempFile(prefix, ext, outputDir);
    }
}
