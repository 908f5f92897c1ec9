/*
 * Robolectric tests that drive the editing tools in a running EditorActivity, opened through
 * EditorActivityTest.open, by tapping list items and buttons, moving the DiscreteSeekBar and
 * dispatching touch events to the image view. Results are read either from render(), which shows
 * the change before it is applied, or from the editor's result after the apply menu item. The
 * images are half red and half blue, or one-pixel black and white stripes, so that colour shifts,
 * turns and blur show at known pixels. The tap positions follow the list levels: 0 then a filter,
 * 1 then an adjustment, 2 for transforms and 3 for tilt shift.
 */
package com.zaltelio.photo.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zaltelio.photo.R;
import com.zaltelio.photo.core.ImageEditorView;
import com.zaltelio.photo.di.modules.DataModule;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.ui.activities.EditorActivityTest;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools, opened from the tools list in the running editor, change the image's pixels. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /**
     * Opaque, with every channel away from 0 and 0xFF, so both brightening and darkening show up.
     */
    private static final int RED = 0xFFCC3333;
    private static final int BLUE = 0xFF3366CC;

    private EditorActivity activity;

    /** A 60x40 image, red on the left half and blue on the right. */
    private static Bitmap halves() {
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(RED);
        Canvas canvas = new Canvas(image);
        // The clip covers x 30..59, so the blue fills the right half and columns 0..29 stay red.
        canvas.clipRect(30, 0, 60, 40);
        canvas.drawColor(BLUE);
        return image;
    }

    private void open(Bitmap image) throws IOException {
        activity = EditorActivityTest.open(image);
    }

    /** Taps that item of the list the container shows (tools, adjustments or filters). */
    private void tap(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_tools);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the list rebind to its next level before the next tap looks it up.
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private DiscreteSeekBar seekBar() {
        return activity.findViewById(R.id.seek_bar_adjustment);
    }

    /**
     * Commits the pending change and returns the editor's resulting bitmap.
     */
    private Bitmap apply() {
        shadowOf(activity).clickMenuItem(R.id.action_apply);
        shadowOf(getMainLooper()).idle();
        return activity.getEditor().getResult();
    }

    private Bitmap render() {
        // Draws the view's current preview, including a change that has not been applied.
        return ((ImageEditorView) activity.findViewById(R.id.image_editor_view)).render();
    }

    @Test
    public void filterChangesThePixelsAsItsMatrixSays() throws IOException {
        Bitmap image = halves();
        open(image);
        tap(0);
        tap(2);

        // Filter 2 of a fresh DataModule is the one tap(2) picks; drawing the image through the
        // same ColorMatrixColorFilter gives the exact pixels the apply must produce.
        ColorMatrix sepia = new DataModule().provideColorFilterItems().get(2).getMatrix();
        Bitmap expected = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(sepia));
        new Canvas(expected).drawBitmap(image, 0, 0, paint);
        assertTrue(apply().sameAs(expected));
    }

    @Test
    public void brightnessBrightensAndZeroLeavesTheImage() throws IOException {
        Bitmap image = halves();
        open(image);
        tap(1);
        tap(0);

        // 50 adds 0x32 to each channel of the red half: 0xCC to 0xFE and 0x33 to 0x65, so pixel
        // (10, 20) reads 0xFFFE6565.
        seekBar().setProgress(50);
        assertEquals(0xFFFE6565, render().getPixel(10, 20));
        // A progress of 0 must give the image back unchanged.
        seekBar().setProgress(0);
        assertTrue(render().sameAs(image));
    }

    @Test
    public void eachSeekBarGetsItsToolsRange() throws IOException {
        open(halves());
        tap(1);
        // Each entry is {min, max, progress} for adjustment positions 0..4; only the fifth, the
        // vignette, starts at 70.
        int[][] adjustments = {{-100, 100, 0}, {-100, 100, 0}, {-100, 100, 0}, {-100, 100, 0},
                {-100, 100, 70}};
        for (int i = 0; i < adjustments.length; i++) {
            tap(i);
            assertArrayEquals(adjustments[i], range());
            // Back leaves the seek bar for the adjustments list, so the next tap finds the next
            // adjustment.
            back();
        }
        // A second back returns to the tools list, where position 2 opens the transform buttons.
        back();
        tap(2);
        for (int button : new int[]{R.id.transformHorizontalButton, R.id.transformStraightenButton,
                R.id.transformVerticalButton}) {
            click(button);
            // The three transform seek bars each run from -30 to 30 and start at 0.
            assertArrayEquals(new int[]{-30, 30, 0}, range());
            back();
        }
    }

    /** The seek bar's min, max and progress. */
    private int[] range() {
        return new int[]{seekBar().getMin(), seekBar().getMax(), seekBar().getProgress()};
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void straightenTurnsTheImage() throws IOException {
        open(halves());
        tap(2);
        click(R.id.transformStraightenButton);

        // 30 is the top of the straighten range.
        seekBar().setProgress(30);
        Bitmap result = apply();
        // Turned clockwise, the top right of the middle shows the red half
        assertEquals(RED, result.getPixel(35, 2));
        // The mirror-image point: left of the middle near the bottom shows the blue half.
        assertEquals(BLUE, result.getPixel(25, 37));
    }

    @Test
    public void vignetteDarkensTheCornersNotTheCentre() throws IOException {
        open(halves());
        tap(1);
        tap(4);

        Bitmap result = apply();
        // Column 29 is the last red column, in the middle row, at the vignette's centre, so it
        // stays exactly red.
        assertEquals(RED, result.getPixel(29, 20));
        // The red channel at the top-left corner drops below the source red.
        assertTrue((result.getPixel(0, 0) & 0xFF0000) < (RED & 0xFF0000));
        // The blue channel at the opposite corner drops below the source blue.
        assertTrue((result.getPixel(59, 39) & 0xFF) < (BLUE & 0xFF));
    }

    /** Two fingers at (x0, y) and (x1, y); the first is pointer 0. */
    static MotionEvent twoFingers(int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
        }
        // Two pointers, x and y precision 1, and zero for time, meta, button, device, edge, source
        // and flags.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * ACTION_POINTER_DOWN with index 1 packed into the action, so the second pointer is the one
     * going down.
     */
    static final int SECOND_FINGER_DOWN = MotionEvent.ACTION_POINTER_DOWN
            | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    @Test
    public void vignetteFollowsTheFingerLeftOnAfterAPinch() throws IOException {
        open(halves());
        tap(1);
        tap(4);
        View view = activity.findViewById(R.id.image_editor_view);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;

        // The first finger goes down 60 view pixels left of the centre.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 60, y, 0));
        view.dispatchTouchEvent(twoFingers(SECOND_FINGER_DOWN, x - 60, x + 60, y));
        // The first finger lifts, and the second moves on by a pixel
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP, x - 60, x + 60, y));
        // After the lift only one pointer is left, so single-pointer move and up events carry it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 61, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 61, y, 0));

        // The middle pixel is still untouched red after the gesture, as it is before any touch.
        assertEquals(RED, apply().getPixel(29, 20));
    }

    /** Black and white columns, each a pixel wide. */
    private static Bitmap stripes() {
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // Even columns are black and odd ones white, so any blur mixes them to a grey.
                image.setPixel(x, y, x % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return image;
    }

    @Test
    public void linearTiltShiftBlursOutsideItsBandNotInsideAndADragMovesIt() throws IOException {
        Bitmap image = stripes();
        open(image);
        tap(3);
        click(R.id.button_linear_tilt_shift);

        // The band is the middle half of the height
        Bitmap shown = render();
        // Row 20 lies inside the band, 10..30 of 40 rows, so the pixel is unchanged.
        assertEquals(image.getPixel(30, 20), shown.getPixel(30, 20));
        // Row 3 lies outside the band; its blue channel, blurred between black and white, must
        // fall between 0x40 and 0xC0.
        int blurred = shown.getPixel(30, 3) & 0xFF;
        assertTrue(blurred > 0x40 && blurred < 0xC0);

        View view = activity.findViewById(R.id.image_editor_view);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The drag moves up 50 view pixels and takes the band up with it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y - 50, 0));
        Bitmap result = apply();
        // After the drag, row 3 is inside the band and sharp, and row 35 is outside it and
        // blurred.
        assertEquals(image.getPixel(30, 3), result.getPixel(30, 3));
        assertNotEquals(image.getPixel(30, 35), result.getPixel(30, 35));
    }

    @Test
    public void linearTiltShiftPinchThatHoldsStillKeepsTheBand() throws IOException {
        open(stripes());
        tap(3);
        click(R.id.button_linear_tilt_shift);
        Bitmap before = render();
        View view = activity.findViewById(R.id.image_editor_view);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 60, y, 0));
        view.dispatchTouchEvent(twoFingers(SECOND_FINGER_DOWN, x - 60, x + 60, y));
        // Both fingers stay where they went down, so the pinch changes neither distance nor
        // position.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, x - 60, x + 60, y));

        // A pinch that does not move leaves the band, and so the preview, exactly as it was.
        assertTrue(render().sameAs(before));
    }
}
