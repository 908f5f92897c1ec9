/*
 * Robolectric tests that write a solid 60x40 image to a PNG in the cache folder, open
 * EditorActivity on that file's uri, and check what the editor shows, saves, shares, undoes and
 * does on back. Before each test, AsyncTask background work is made to run inline, so idling the
 * main looper after a menu click carries a save or share through to its toast, dialog or started
 * activity. The static open helper is shared with EditorToolsTest, which drives the tools on the
 * same kind of editor. Tests that need a changed image go through applyAFilter, which taps list
 * positions 0 and then 2 and applies the result.
 */
package com.zaltelio.photo.ui.activities;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaltelio.photo.FileProviderCache;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.ImageEditorView;
import com.zaltelio.photo.di.modules.DataModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor screen opened on the crop screen's uri, as the crop screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * Used for resource strings, the cache folder, the package manager and the content resolver.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private Bitmap image;
    private EditorActivity activity;

    /**
     * Runs before every test, so each test starts on a freshly opened editor over the same image.
     */
    @Before
    public void openEditor() throws Exception {
        FileProviderCache.clear();
        // Background work of the save and share tasks runs at once; their results on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // One opaque colour fills the whole bitmap, so any drawn pixel that comes from the image
        // must equal 0xFF336699 whatever the scaling.
        image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF336699);
        activity = open(image);
    }

    /** The editor on that image, written to a file and opened by its uri as the crop screen does. */
    public static EditorActivity open(Bitmap image) throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        // Always the same name, so each call overwrites the previous file.
        File file = new File(application.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the editor decodes exactly these pixels and sameAs comparisons
            // against the source bitmap hold.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(application, EditorActivity.class).setData(Uri.fromFile(file));
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Lets the work the activity posted to the main looper during setup run before callers
        // look at it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheCroppedImageAndTheToolsList() {
        ImageEditorView view = activity.findViewById(R.id.image_editor_view);
        // An off-screen bitmap the size of the view; drawing the view into it gives the pixels the
        // view shows.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));

        // The centre of the view must lie on the image, and because the image is a single colour,
        // its exact value proves the image is drawn there.
        assertEquals(0xFF336699, shown.getPixel(view.getWidth() / 2, view.getHeight() / 2));
        assertTrue(activity.getEditor().getResult().sameAs(image));
        RecyclerView tools = activity.findViewById(R.id.recycler_view_tools);
        // A fresh DataModule gives the expected entries, so the list must show one item per tab
        // entry.
        assertEquals(new DataModule().provideTabEntries().size(), tools.getAdapter().getItemCount());
    }

    /** A turn of the device would resize the image view while placed stickers keep their view rects. */
    @Test
    public void staysInPortraitSoATurnDoesNotResizeTheImage() throws Exception {
        // Reads the orientation declared for the activity instead of turning a device, which the
        // test cannot do.
        ActivityInfo info = application.getPackageManager().getActivityInfo(activity.getComponentName(), 0);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
    }

    @Test
    public void saveWritesTheImageUnderDcimAndSaysSo() {
        // The click starts the save; idle() delivers its result on the main looper.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();

        // Expected save folder: DCIM/<app name> under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + "/" + activity.getString(R.string.app_name));
        File[] saved = dir.listFiles();
        // Exactly one file, so a save that writes twice, or writes nothing, fails here.
        assertEquals(1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(image));
        assertEquals(activity.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotWriteDoesNotSayItIsSaved() throws IOException {
        // A file stands where the save folder would be made
        File dir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + "/" + activity.getString(R.string.app_name));
        // The parent DCIM folder is made so that createNewFile can put a plain file at the
        // folder's path.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());

        // The save has to make a folder where a file already stands, so it cannot write.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();

        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareToAMissingAppSaysItIsMissing() {
        // Robolectric's package manager has no Instagram app installed, so this share cannot go
        // ahead and shows an alert instead.
        shadowOf(activity).clickMenuItem(R.id.action_share_instagram);
        shadowOf(getMainLooper()).idle();

        // The appcompat alert dialog holds its title in this view.
        TextView title = ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.instagram_alert), title.getText().toString());
    }

    @Test
    public void shareToNoAppSendsTheImageToTheChosenOne() throws IOException {
        shadowOf(activity).clickMenuItem(R.id.action_share_other);
        shadowOf(getMainLooper()).idle();

        // The share starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's own content provider authority, not as a file uri.
        assertEquals("com.zaltelio.photo.provider", uri.getAuthority());
        // Opening the uri through the content resolver proves the provider serves the same pixels
        // as the source image.
        assertTrue(BitmapFactory.decodeStream(application.getContentResolver().openInputStream(uri))
                .sameAs(image));
    }

    @Test
    public void backWithNoChangeLeaves() {
        // Nothing has been applied, so back leaves at once without an alert.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWhenTheImageCouldNotBeLoaded() {
        // missing.png is never written, so the editor opens with no image; back must still finish
        // it.
        Intent intent = new Intent(application, EditorActivity.class)
                .setData(Uri.fromFile(new File(application.getCacheDir(), "missing.png")));
        EditorActivity empty = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();

        empty.onBackPressed();

        assertTrue(empty.isFinishing());
    }

    /** Opens the filters, picks one, and applies it. */
    private void applyAFilter() {
        // Position 0 opens the filters list and position 2 then picks a filter from it.
        for (int position : new int[]{0, 2}) {
            // Looked up again on each pass, since after the first tap the same list shows the
            // filters.
            RecyclerView list = activity.findViewById(R.id.recycler_view_tools);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Lets the list rebind before the next view holder is looked up.
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(activity).clickMenuItem(R.id.action_apply);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void undoAfterAnAppliedChangeGivesBackTheFirstPixels() {
        applyAFilter();
        // Guards the undo check: if the filter left the pixels as they were, a passing undo would
        // prove nothing.
        assertFalse(activity.getEditor().getResult().sameAs(image));

        activity.findViewById(R.id.button_undo).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.getEditor().getResult().sameAs(image));
    }

    @Test
    public void backWithAChangeShowsTheUnsavedChangesAlert() {
        applyAFilter();

        activity.onBackPressed();

        // The unsaved-changes alert puts its text in android.R.id.message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.unsaved_changes), message.getText().toString());
        // The alert stops the back from closing the screen while the change is unsaved.
        assertFalse(activity.isFinishing());
    }
}
