/*
 * Robolectric tests for GalleryActivity that answer its MediaStore query with a fake provider
 * returning fixed rows, then check the album list, the empty-state message, and the path passed on
 * when an image is tapped. Each row holds an id, a file path and an album name; the paths point
 * into a TemporaryFolder, where some files are created and some are not, so the tests can check
 * that only images still on disk are counted. LoadAlbumsTask's background work runs inline, and
 * idling the main looper after setup hands its albums to the screen before any assertion.
 */
package com.zaltelio.photo.ui.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zaltelio.photo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery's albums and images, loaded from MediaStore by LoadAlbumsTask. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Gives each test real files on disk that are removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the gallery over MediaStore image rows, each a file path and its album's name. */
    private static GalleryActivity openGallery(String[]... rows) {
        // Same columns as the media store: row id, file path in DATA, and album name in
        // BUCKET_DISPLAY_NAME.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        for (int i = 0; i < rows.length; i++) {
            // The row index serves as the id; rows[i][0] is the path and rows[i][1] the album.
            cursor.addRow(new Object[]{i, rows[i][0], rows[i][1]});
        }
        // Registered under MediaStore's authority, so the gallery's queries reach this provider
        // instead of a real media store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                    String sortOrder) {
                // Every query gets the same cursor, whatever its uri, projection, selection or
                // sort order.
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // The remaining operations return empty values; these tests only need query.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        // LoadAlbumsTask's background work runs at once; idle() then delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void albumsListTheirNameAndCountOfImagesThatExist() throws IOException {
        // Three rows point at created files; deleted.jpg is never created, so it must not count.
        GalleryActivity gallery = openGallery(
                new String[]{folder.newFile("1.jpg").getPath(), "Camera"},
                new String[]{folder.newFile("2.jpg").getPath(), "Camera"},
                new String[]{folder.newFile("3.jpg").getPath(), "Screenshots"},
                new String[]{folder.getRoot() + "/deleted.jpg", "Screenshots"});

        ListAdapter albums = ((ListView) gallery.findViewById(R.id.list_albums)).getAdapter();
        // Collected into a set so the test does not depend on the order of the albums.
        Set<Object> items = new HashSet<>();
        for (int i = 0; i < albums.getCount(); i++) {
            items.add(albums.getItem(i));
        }
        // Camera has 1.jpg and 2.jpg; Screenshots has 3.jpg only, because deleted.jpg is not on
        // disk.
        assertEquals(Set.of("Camera (2)", "Screenshots (1)"), items);
        assertEquals(View.GONE, gallery.findViewById(R.id.text_no_images).getVisibility());
    }

    @Test
    public void noImageFileOnDiskShowsTheNoImagesMessage() {
        GalleryActivity gallery = openGallery(new String[]{folder.getRoot() + "/deleted.jpg", "Camera"});

        // With no image on disk, no adapter is set and the message is shown instead.
        assertNull(((ListView) gallery.findViewById(R.id.list_albums)).getAdapter());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.text_no_images).getVisibility());
    }

    @Test
    public void tappingAnAlbumThenAnImageOpensItInTheCropScreen() throws IOException {
        String photo = folder.newFile("1.jpg").getPath();
        GalleryActivity gallery = openGallery(new String[]{photo, "Camera"});

        // performItemClick returns true only when a listener handled the tap; idle() lets the grid
        // fill with that album's images.
        assertTrue(((ListView) gallery.findViewById(R.id.list_albums)).performItemClick(null, 0, 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(((GridView) gallery.findViewById(R.id.grid_images)).performItemClick(null, 0, 0));

        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The crop screen gets the file path under the "image path" extra.
        assertEquals(photo, preview.getStringExtra("image path"));
    }
}
