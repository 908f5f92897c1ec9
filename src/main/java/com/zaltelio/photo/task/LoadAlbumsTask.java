/*
 * Queries MediaStore for external images on a background thread and groups those whose file still
 * exists into albums keyed by bucket display name. The albums are then handed to the callback on
 * the main thread. Callers must call setCallback before the task completes, because deliverResult
 * calls the callback without checking it. The result is null, not an empty list, when no image
 * survives the existence check.
 */
package com.zaltelio.photo.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.zaltelio.photo.models.Image;
import com.zaltelio.photo.models.ImageAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadAlbumsTask extends AsyncTask<Void, Void, List<ImageAlbum>> {

    private Context context;
    private AlbumsCallback callback;
    private List<ImageAlbum> albums;

    /**
     * The order matters: doInBackground reads these columns by index, so index 0 is the id, 1 is
     * the file path and 2 is the bucket name.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public interface AlbumsCallback {

        void onAlbumsLoaded(List<ImageAlbum> imageAlbums);
    }

    public LoadAlbumsTask(Context context) {
        super();

        this.context = context;
    }

    public void setCallback(AlbumsCallback albumsCallback) {
        this.callback = albumsCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<ImageAlbum> doInBackground(Void... params) {
        ContentResolver contentResolver = context.getContentResolver();

        // Rows are sorted by DATE_ADDED in ascending order; the query itself can return null,
        // which the next check handles.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                null, MediaStore.Images.Media.DATE_ADDED);

        Map<String, ImageAlbum> map = new HashMap<>();
        if (cursor != null) {
            // Walking from the last row back to the first puts the newest image first. For rows
            // added at times 1, 2 and 3, each album's list ends up in the order 3, 2, 1.
            if (cursor.moveToLast()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex(
                            projection[0]));
                    String path = cursor.getString(cursor.getColumnIndex(
                            projection[1]));
                    String bucket = cursor.getString(cursor.getColumnIndex(
                            projection[2]));

                    // Rows whose file is gone from disk are skipped, so an album can hold fewer
                    // images than MediaStore reports for its bucket.
                    File file = new File(path);
                    if (file.exists()) {
                        Image image = new Image(id, path);

                        // The first image seen for a bucket creates its album. A HashMap accepts a
                        // null key, so rows without a bucket name share one album.
                        ImageAlbum album = map.get(bucket);
                        if (album == null) {
                            album = new ImageAlbum(bucket);
                            map.put(bucket, album);
                        }

                        album.getImages().add(image);
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        }

        // The order of albums follows HashMap iteration and is unspecified. Only the images inside
        // each album are ordered.
        if (!map.isEmpty()) {
            albums = new ArrayList<>(map.values());
        }

        return albums;
    }

    @Override
    protected void onPostExecute(List<ImageAlbum> result) {
        deliverResult(result);
    }

    /**
     * Called from onPostExecute, so it runs on the main thread and passes the result to the
     * callback unchanged, including null.
     */
    protected void deliverResult(List<ImageAlbum> result) {
        super.onPostExecute(result);

        callback.onAlbumsLoaded(result);
    }
}
