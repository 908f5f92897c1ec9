/*
 * Robolectric tests for PreviewActivity, the crop screen, opened on a 400x300 red PNG with a 10x10
 * blue mark in its top-left corner. Flips and rotations are checked by where the mark ends up in
 * the shown bitmap, and the crop by the size of the image the editor receives. The tests read
 * mCropImageView and mTabLayout straight from the activity. openWithoutImage opens the screen on a
 * path that was never written, to check that crop and flip cope when no image was loaded.
 */
package com.zaltelio.photo.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.zaltelio.photo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen opened from a 400x300 image file, as the gallery opens it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private PreviewActivity activity;

    /** A red image with a blue mark in its top-left corner. */
    @Before
    public void openScreen() throws Exception {
        // 400x300, so a square crop has to come out 300x300, the shorter side.
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // setPixels with offset 0, stride 10 and a 10x10 area at (0, 0) paints pixels x 0..9, y
        // 0..9 blue.
        image.setPixels(blue(10 * 10), 0, 10, 0, 0, 10, 10);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the mark's pixels read back as exactly Color.BLUE.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Background work runs inline, so the image loads before idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("image path", file.getPath());
        activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown() {
        return activity.mCropImageView.getImageBitmap();
    }

    private static int[] blue(int count) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, Color.BLUE);
        return pixels;
    }

    /** Whether the shown image's blue mark is at (x, y). */
    private boolean markAt(int x, int y) {
        return shown().getPixel(x, y) == Color.BLUE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheImageWithSevenTabsTheFirstSelected() {
        assertEquals(400, shown().getWidth());
        assertEquals(300, shown().getHeight());
        assertEquals(7, activity.mTabLayout.getTabCount());
        assertEquals(0, activity.mTabLayout.getSelectedTabPosition());
        // Tab 6, the last of the seven, is the 16:9 crop.
        assertEquals(activity.getString(R.string.crop_16_9), activity.mTabLayout.getTabAt(6).getText());
    }

    @Test
    public void squareTabThenCropOpensTheEditorWithASquareImage() throws Exception {
        // Tab 2 selects the square ratio.
        activity.mTabLayout.getTabAt(2).select();
        // Called directly with a fake menu item rather than clicked through the action bar.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_crop));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        // The editor is opened on a uri in the intent data, read back through the content
        // resolver.
        try (InputStream in = activity.getContentResolver().openInputStream(started.getData())) {
            Bitmap cropped = BitmapFactory.decodeStream(in);
            // The square is 300x300, the image's full height.
            assertEquals(300, cropped.getWidth());
            assertEquals(300, cropped.getHeight());
        }
        // The progress dialog shown during the crop is hidden once it ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen on a path that holds no image. */
    private static PreviewActivity openWithoutImage() {
        // missing.png is never written, so the screen opens with no image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("image path", new File(RuntimeEnvironment.getApplication().getCacheDir(),
                        "missing.png").getPath());
        PreviewActivity empty = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return empty;
    }

    @Test
    public void cropThatCannotBeSavedHidesTheProgress() {
        PreviewActivity empty = openWithoutImage();

        empty.onOptionsItemSelected(new RoboMenuItem(R.id.action_crop));

        // Even when the crop cannot be saved, the progress dialog is hidden and no screen is
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void flipButtonsMirrorTheShownImage() {
        click(R.id.button_flip_horizontal);
        // A horizontal flip maps x to 399 - x, so the mark moves to x 390..399 while staying at y
        // 0..9.
        assertTrue(markAt(395, 5));
        assertFalse(markAt(5, 5));

        click(R.id.button_flip_vertical);
        // A vertical flip maps y to 299 - y, so the mark, already on the right, moves to the
        // bottom-right corner.
        assertTrue(markAt(395, 295));
        assertFalse(markAt(395, 5));
    }

    @Test
    public void flipsWithNoImageLeaveTheScreenEmpty() {
        activity = openWithoutImage();

        click(R.id.button_flip_horizontal);
        click(R.id.button_flip_vertical);

        // With no image loaded, both flips leave the view without a bitmap.
        assertNull(shown());
    }

    @Test
    public void rotateButtonsTurnTheImageRightAndLeft() {
        click(R.id.button_rotate_right);
        // Turned right, the image becomes 300x400, and the top-left mark moves to the top-right
        // corner, x 290..299, y 0..9.
        assertEquals(300, shown().getWidth());
        assertEquals(400, shown().getHeight());
        assertTrue(markAt(295, 5));

        // Turning left undoes that turn: back to 400x300 with the mark in the top-left corner.
        click(R.id.button_rotate_left);
        assertEquals(400, shown().getWidth());
        assertEquals(300, shown().getHeight());
        assertTrue(markAt(5, 5));
    }
}
