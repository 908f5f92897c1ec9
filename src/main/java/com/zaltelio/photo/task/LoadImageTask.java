package com.zaltelio.photo.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes the image file at the given path off the main thread and delivers the bitmap on it. The
 * bitmap is null when the file cannot be decoded.
 */
public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    private OnImageLoadedListener listener;

    public interface OnImageLoadedListener {

        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * A file path needs no context to be decoded; the caller's context is accepted as it is given.
     */
    public LoadImageTask(Context context) {
        super();
    }

    public void setOnImageLoadedListener(OnImageLoadedListener onImageLoadedListener) {
        this.listener = onImageLoadedListener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return BitmapFactory.decodeFile(params[0]);
    }

    /**
     * Runs on the UI thread, so setOnImageLoadedListener must be called before execute().
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        listener.onImageLoaded(bitmap);
    }
}
