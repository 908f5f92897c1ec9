/*
 * Robolectric tests that open EditorActivity on a 60×40 bitmap filled with IMAGE, then open one
 * tool by clicking its row in the tools list. Each test works through clicks, menu items or touch
 * events sent to the ImageEditorView, then checks pixels. Some tests read the editor's result
 * after the apply menu item, and others read what the view draws at that moment. After every click
 * the main looper is idled, so work the click posted has run before the next step. Tools and
 * colour options are found by their resource ids in DataModule's lists, not by fixed positions.
 */
package com.zaltelio.photo.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltelio.photo.R;
import com.zaltelio.photo.core.ImageEditorView;
import com.zaltelio.photo.di.modules.DataModule;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.ui.activities.EditorActivityTest;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.zaltelio.photo.ui.fragments.EditorToolsTest.SECOND_FINGER_DOWN;
import static com.zaltelio.photo.ui.fragments.EditorToolsTest.twoFingers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Overlays, transparency, frames, stickers, text and drawing, opened from the tools list. */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {

    /**
     * Opaque colour of every source pixel; a pixel that still equals it shows where no tool drew.
     */
    private static final int IMAGE = 0xFF336699;

    private EditorActivity activity;
    private ImageEditorView editorView;

    @Before
    public void openEditor() throws Exception {
        // A 60×40 image has its centre at (30, 20) and rows 0 to 39, the coordinates the result
        // checks use.
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(IMAGE);
        activity = EditorActivityTest.open(image);
        editorView = activity.findViewById(R.id.image_editor_view);
    }

    /**
     * Finds the tool's adapter position by its title id; a title missing from DataModule's list
     * runs the index past the end and throws.
     */
    private void openTool(int title) {
        List<TabEntry> tools = new DataModule().provideTabEntries();
        int position = 0;
        while (tools.get(position).getTitle() != title) {
            position++;
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view_tools);
        // Scrolling and idling first lay the row out, since findViewHolderForAdapterPosition gives
        // null for rows that are not bound.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        clickItem(list, position);
    }

    private void clickItem(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Gives a colour's position in DataModule's option list, so the colour pickers must show the
     * options in that same order for clickItem to hit the right one.
     */
    private static int colorOption(int colorRes) {
        List<ColorOption> colors = new DataModule().provideColorOptions();
        int position = 0;
        while (colors.get(position).getColorRes() != colorRes) {
            position++;
        }
        return position;
    }

    /**
     * Draws the view at its own size, so coordinates here are view pixels, not image pixels, and
     * edits not yet applied are included.
     */
    private Bitmap shown() {
        Bitmap shown = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(),
                Bitmap.Config.ARGB_8888);
        editorView.draw(new Canvas(shown));
        return shown;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        editorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The label must read 50% after a setProgress from code, so the panel has to react to changes
     * that are not made by the user.
     */
    private void chooseOverlayAtHalfTransparency() {
        openTool(R.string.overlays);
        clickItem(activity.findViewById(R.id.overlaysRecyclerView), 0);
        click(R.id.transparencyButton);
        ((DiscreteSeekBar) activity.findViewById(R.id.transparencySeekBar)).setProgress(50);
        TextView value = activity.findViewById(R.id.transparencyCurrentValueTextView);
        assertEquals("50%", value.getText().toString());
    }

    @Test
    public void overlayAtHalfTransparencyChangesPixelsHalfway() {
        chooseOverlayAtHalfTransparency();
        click(R.id.transparencyApplyButton);
        shadowOf(activity).clickMenuItem(R.id.action_apply);

        // Channel by channel, 0x33 = 51 and 0xFF = 255 average to 153, 0x66 = 102 and 0x70 = 112
        // average to 107, and 0x99 = 153 and 0x43 = 67 average to 110; a delta of 2 allows for
        // rounding.
        int pixel = activity.getEditor().getResult().getPixel(30, 20);
        // Halfway between the image's 0x336699 and the overlay's 0xFF7043
        assertEquals(153, Color.red(pixel), 2);
        assertEquals(107, Color.green(pixel), 2);
        assertEquals(110, Color.blue(pixel), 2);
    }

    @Test
    public void cancelOnTransparencyRestoresTheFirstAlpha() {
        chooseOverlayAtHalfTransparency();
        click(R.id.transparencyCancelButton);

        // After cancel, the centre shows the overlay colour fully opaque, so the 50% setting was
        // undone rather than kept.
        assertEquals(0xFFFF7043,
                shown().getPixel(editorView.getWidth() / 2, editorView.getHeight() / 2));
    }

    @Test
    public void overlayStillCoversTheWholeImageAfterTransparencyOpensAndCloses() {
        openTool(R.string.overlays);
        clickItem(activity.findViewById(R.id.overlaysRecyclerView), 0);
        click(R.id.transparencyButton);
        click(R.id.transparencyApplyButton);
        shadowOf(activity).clickMenuItem(R.id.action_apply);

        Bitmap result = activity.getEditor().getResult();
        // Rows 0 and 39 are the top and bottom edges of the 40-row image, so the overlay must
        // still reach both after the panel closes.
        assertEquals(0xFFFF7043, result.getPixel(30, 0));
        assertEquals(0xFFFF7043, result.getPixel(30, 39));
    }

    @Test
    public void frameCoversTheImagesEdge() {
        openTool(R.string.frames);
        clickItem(activity.findViewById(R.id.framesRecyclerView), 0);
        shadowOf(activity).clickMenuItem(R.id.action_apply);

        Bitmap result = activity.getEditor().getResult();
        // The corner must be the frame's white while the centre keeps the image colour, so the
        // frame covers only the border.
        assertEquals(Color.WHITE, result.getPixel(0, 0));
        assertEquals(IMAGE, result.getPixel(30, 20));
    }

    /** The first sticker of the first group, placed at the image's centre. */
    private void placeSticker() {
        openTool(R.string.stickers);
        clickItem(activity.findViewById(R.id.stickersSetRecyclerView), 0);
        clickItem(activity.findViewById(R.id.stickersRecyclerView), 0);
    }

    @Test
    public void stickerIsAddedAndADragMovesIt() {
        placeSticker();
        int x = editorView.getWidth() / 2;
        int y = editorView.getHeight() / 2;
        int sticker = 0xFF1E88E5;
        // The sticker colour at the view's centre proves that the sticker was placed there.
        assertEquals(sticker, shown().getPixel(x, y));

        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 100, y);
        touch(MotionEvent.ACTION_UP, x + 100, y);

        Bitmap shown = shown();
        assertEquals(sticker, shown.getPixel(x + 100, y));
        // The old centre showing the image colour again means the sticker moved, rather than being
        // copied or stretched, by the 100-pixel drag.
        assertEquals(IMAGE, shown.getPixel(x, y));
    }

    @Test
    public void stickerDoesNotJumpWhenTheFirstOfTwoFingersLifts() {
        placeSticker();
        int x = editorView.getWidth() / 2;
        int y = editorView.getHeight() / 2;

        // A finger goes down at x and a second at x + 100, then one of them lifts. The later moves
        // report x + 100, where the remaining finger already was. With no real movement, the
        // sticker must still cover x.
        touch(MotionEvent.ACTION_DOWN, x, y);
        editorView.dispatchTouchEvent(twoFingers(SECOND_FINGER_DOWN, x, x + 100, y));
        editorView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP, x, x + 100, y));
        touch(MotionEvent.ACTION_MOVE, x + 100, y);
        touch(MotionEvent.ACTION_UP, x + 100, y);

        assertEquals(0xFF1E88E5, shown().getPixel(x, y));
    }

    @Test
    public void stickerStaysAtTheImagesCentreWhenTheGroupsShowAgain() {
        placeSticker();
        // Back returns from the sticker list to the groups before apply, which must not shift the
        // sticker that was already placed.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.action_apply);

        Bitmap result = activity.getEditor().getResult();
        // Scans column 30 inward from each edge to the first row that is not the image colour. For
        // a centred sticker on rows 10 to 29, this gives top 10 and bottom 29, which sum to 39. A
        // delta of 1 allows for an odd split. If no sticker pixel lies in the column, getPixel
        // runs off the bitmap and throws.
        int top = 0;
        while (result.getPixel(30, top) == IMAGE) {
            top++;
        }
        int bottom = 39;
        while (result.getPixel(30, bottom) == IMAGE) {
            bottom--;
        }
        // As many rows of the image above the sticker as below it
        assertEquals(39, top + bottom, 1);
    }

    @Test
    public void textIsAddedInThePickedColour() {
        openTool(R.string.text);
        Fragment text = activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_fragment_container);
        // The colour picker is the text fragment's only child fragment, and its view is the list
        // itself.
        click(R.id.selectTextColorButton);
        clickItem((RecyclerView) text.getChildFragmentManager().getFragments().get(0).getView(),
                colorOption(R.color.option_green));
        click(R.id.selectFontButton);
        // The font picker sits one level deeper, as the only child of the text fragment's child.
        Fragment fonts = text.getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        clickItem((RecyclerView) fonts.getView(), 2);
        // Picking in FontsFragment closes the font picker
        assertTrue(text.getChildFragmentManager().getFragments().isEmpty());

        ((EditText) activity.findViewById(R.id.edit_text)).setText("Hi");
        click(R.id.addTextButton);

        Bitmap shown = shown();
        // Counts only pixels exactly equal to the option's colour, so blended edges are not
        // counted; more than 100 means the solid strokes of "Hi" were drawn in green.
        int green = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                green += shown.getPixel(x, y) == 0xFF4CAF50 ? 1 : 0;
            }
        }
        assertTrue(green > 100);
    }

    @Test
    public void emptyTextSaysSo() {
        openTool(R.string.text);
        // Adding with the edit text still empty must show the text_is_empty toast instead of
        // adding anything.
        click(R.id.addTextButton);

        assertEquals(activity.getString(R.string.text_is_empty),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void strokeDrawnInRedLeavesRedPixelsOnItsPath() {
        openTool(R.string.drawing);
        clickItem(activity.findViewById(R.id.brushColorsRecyclerView),
                colorOption(R.color.option_red));
        int x = editorView.getWidth() / 2;
        int y = editorView.getHeight() / 2;

        // A stroke 120 view pixels long through the centre; the checks 30 pixels to either side
        // lie on its path.
        touch(MotionEvent.ACTION_DOWN, x - 60, y);
        touch(MotionEvent.ACTION_MOVE, x + 60, y);
        touch(MotionEvent.ACTION_UP, x + 60, y);

        Bitmap shown = shown();
        assertEquals(0xFFF44336, shown.getPixel(x - 30, y));
        assertEquals(0xFFF44336, shown.getPixel(x + 30, y));
        // Twenty pixels below the path the image colour must remain, so the brush is less than 40
        // pixels wide.
        assertEquals(IMAGE, shown.getPixel(x, y + 20));
    }
}
