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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen opened from a 400x300 image file, as the gallery opens it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private PreviewActivity activity;

    /**
     * Robolectric's default (legacy) graphics keep the pixels of decoded, cropped and encoded
     * bitmaps but not of those made through a Matrix; for those the test reads the Matrix.
     */
    @Before
    public void openScreen() throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("image path", file.getPath());
        activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown() {
        return activity.mCropImageView.getImageBitmap();
    }

    /** Where the Matrix that made the shown bitmap takes the point (x, y). */
    private float[] mapped(float x, float y) {
        float[] point = {x, y};
        shadowOf(shown()).getCreatedFromMatrix().mapPoints(point);
        return point;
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
        assertEquals(activity.getString(R.string.crop_16_9), activity.mTabLayout.getTabAt(6).getText());
    }

    @Test
    public void squareTabThenCropOpensTheEditorWithASquareImage() throws Exception {
        activity.mTabLayout.getTabAt(2).select();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_crop));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        try (InputStream in = activity.getContentResolver().openInputStream(started.getData())) {
            Bitmap cropped = BitmapFactory.decodeStream(in);
            assertEquals(300, cropped.getWidth());
            assertEquals(300, cropped.getHeight());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void flipButtonsMirrorTheShownImage() {
        Bitmap original = shown();
        click(R.id.button_flip_horizontal);
        assertSame(original, shadowOf(shown()).getCreatedFromBitmap());
        assertArrayEquals(new float[]{-10, 5}, mapped(10, 5), 0.001f);

        Bitmap mirrored = shown();
        click(R.id.button_flip_vertical);
        assertSame(mirrored, shadowOf(shown()).getCreatedFromBitmap());
        assertArrayEquals(new float[]{10, -5}, mapped(10, 5), 0.001f);
    }

    @Test
    public void rotateButtonsTurnTheImageRightAndLeft() {
        click(R.id.button_rotate_right);
        assertEquals(300, shown().getWidth());
        assertEquals(400, shown().getHeight());
        assertArrayEquals(new float[]{0, 10}, mapped(10, 0), 0.001f);

        click(R.id.button_rotate_left);
        assertEquals(400, shown().getWidth());
        assertEquals(300, shown().getHeight());
        assertArrayEquals(new float[]{0, -10}, mapped(10, 0), 0.001f);
    }
}
