/*
 * Holds the editing state the image view draws from: the opened image, the working image, a stack
 * of earlier working images and the matrix that fits the image into the view. Each tool method
 * builds a paint, matrix or layer object from that state and sends it through the view state to
 * the view. Nothing changes the working image until applyChanges receives the view's render.
 * resetTool then drops every tool layer and starts fresh lists, so the next tool never reuses the
 * objects of the last one. Both setImage and onViewSizeChanged must have run before any fit
 * exists.
 */
package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.CircleSpotlight;
import com.zaltelio.photo.core.editor.RectSpotlight;
import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.models.TextData;
import com.zaltelio.photo.utils.DensityUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The editing logic: the working image and how it fits the view, the tool being edited, applying
 * or cancelling its change, the history that undo walks back, and showing the original.
 */
public class EditorPresenter extends MvpPresenter<EditorView> {

    /** The image as it was opened. */
    private Bitmap original;
    /** The image with every applied change. */
    private Bitmap image;
    /** The images before each applied change, the newest first. */
    private final Deque<Bitmap> history = new ArrayDeque<>();
    /** Fits the image into the view, centred. */
    private final Matrix imageMatrix = new Matrix();
    /** The image's rectangle in the view. */
    private final RectF bounds = new RectF();
    /**
     * The view size in pixels, zero until onViewSizeChanged; setupImage does nothing while either
     * side is zero.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Also decides what changeTransform builds and where the view sends touches, so it is set
     * before those methods run.
     */
    private EditorTool tool = EditorTool.NONE;

    /** The vignette being edited; made when its first strength comes. */
    private VignetteOverlay vignette;

    /** The overlay over the image, and the paint it is drawn with: transparency sets its alpha. */
    private Bitmap overlay;
    /**
     * resetTool replaces this paint, so a paint taken from getOverlayPaint before a reset no
     * longer reaches the view.
     */
    private Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private List<Sticker> stickers = new ArrayList<>();
    private List<TextSticker> texts = new ArrayList<>();
    /** The strokes drawn, the one being drawn, and the brush the next one is drawn with. */
    private List<BrushStroke> strokes = new ArrayList<>();
    private BrushStroke stroke;
    private int brushColor = Color.WHITE;
    private float brushWidth = DensityUtils.dpToPx(8);

    public void setImage(Bitmap bitmap) {
        original = bitmap;
        image = bitmap;
        // A new image starts an empty history, so undo cannot go back into the previous picture.
        history.clear();
        setupImage(image);
    }

    public void onViewSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        setupImage(image);
        // setupImage has just recomputed bounds, which is why the vignette is fitted after it and
        // not before.
        if (vignette != null) {
            // Fitted again with the image
            vignette.setRect(bounds);
        }
    }

    private void setupImage(Bitmap bitmap) {
        // With no image or no layout yet there is nothing to fit. setImage and onViewSizeChanged
        // each call again, so whichever of them comes last does the fit.
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. For example, a 2000x1000 image in a 1000x1000 view scales
        // by 0.5 to 1000x500 and sits 250 pixels down.
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        // Copies go to the view state because imageMatrix and bounds are reused and overwritten by
        // the next fit.
        getViewState().setupImage(bitmap, new Matrix(imageMatrix), new RectF(bounds));
    }

    public EditorTool getTool() {
        return tool;
    }

    public void setTool(EditorTool tool) {
        this.tool = tool;
        getViewState().onToolChanged(tool);
    }

    /**
     * Keeps the change of the tool being edited: the image rendered with it becomes the working
     * image, and undo gives back the one before.
     */
    public void applyChanges(Bitmap rendered) {
        // The working image is pushed before it is replaced, so undo can give it back; each
        // applied change leaves one more bitmap on the stack.
        history.push(image);
        image = rendered;
        // Drops the tool's layers before the new fit. Its setTool(NONE) tells the view, so touches
        // stop going to the old tool.
        resetTool();
        setupImage(image);
        getViewState().onApplyChanges();
    }

    /** Drops the change of the tool being edited. */
    public void cancelChanges() {
        resetTool();
        getViewState().updateView();
    }

    /** Forgets what the tool being edited has drawn over the image. */
    private void resetTool() {
        // Notifies the view through setTool. The fields below belong to this presenter only; the
        // view clears its own copies in updateView or onApplyChanges.
        setTool(EditorTool.NONE);
        vignette = null;
        overlay = null;
        overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // These are new lists rather than clear(), because the view was handed the old lists
        // themselves and the next tool starts from lists of its own.
        stickers = new ArrayList<>();
        texts = new ArrayList<>();
        strokes = new ArrayList<>();
    }

    /** Gives back the image as it was before the last applied change. */
    public void undo() {
        // With nothing applied yet, undo leaves the image as it is.
        if (history.isEmpty()) {
            return;
        }
        image = history.pop();
        setupImage(image);
    }

    /** Shows the image as it was opened, without any change, or the edited image again. */
    public void showOriginal(boolean show) {
        // Only the bitmap sent to the view changes and image is kept, so showOriginal(false)
        // brings the edited image back.
        setupImage(show ? original : image);
        getViewState().showOriginalImage(show);
    }

    /** The image with every applied change, as save, share and the unsaved-changes check take it. */
    public Bitmap getResult() {
        return image;
    }

    /** Shows the image through a filter's colour matrix. */
    public void changeFilter(ColorMatrix matrix) {
        getViewState().onFilterChanged(colorPaint(matrix));
    }

    /** Adds the value, -100..100, to each colour channel. */
    public void changeBrightness(int value) {
        // The fifth column adds a constant to R, G and B and leaves the alpha row unchanged. For
        // example, a value of 30 turns 100, 150, 200 into 130, 180, 230.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0});
        getViewState().onImageAdjusted(colorPaint(matrix));
    }

    /** Spreads the colours from the middle grey, up to twice as far at 100, to grey at -100. */
    public void changeContrast(int value) {
        // For value 50, scale is 1.5 and offset is -64, so a channel of 200 becomes 236 and one of
        // 128 stays 128. For -100, scale is 0 and offset is 128, so every channel becomes 128.
        float scale = 1 + value / 100f;
        float offset = 128 * (1 - scale);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        getViewState().onImageAdjusted(colorPaint(matrix));
    }

    /** Grey at -100, the image's own colours at 0, twice as saturated at 100. */
    public void changeSaturation(int value) {
        ColorMatrix matrix = new ColorMatrix();
        // The saturation passed is 0 at -100, 1 at 0 and 2 at 100.
        matrix.setSaturation(1 + value / 100f);
        getViewState().onImageAdjusted(colorPaint(matrix));
    }

    /** More red and less blue as the value goes up, the other way down; a fifth more at 100. */
    public void changeWarmth(int value) {
        ColorMatrix matrix = new ColorMatrix();
        // At 100 red is multiplied by 1.2 and blue by 0.8; at -100 it is the reverse. Green and
        // alpha are untouched.
        matrix.setScale(1 + value / 500f, 1, 1 - value / 500f, 1);
        getViewState().onImageAdjusted(colorPaint(matrix));
    }

    private static Paint colorPaint(ColorMatrix matrix) {
        // Every call makes a new paint, so the view's image paint carries only the newest filter
        // or adjustment, never a sum of them.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }

    /**
     * The transform tool's value, -30..30: straighten turns the image by that many degrees, grown
     * to still fill its bounds; horizontal and vertical narrow one side by that many percent.
     */
    public void changeTransform(int value) {
        // Starts from the fit on every call, so the value is absolute: moving a slider from 10 to
        // 20 gives a tilt of 20, not 30.
        Matrix matrix = new Matrix(imageMatrix);
        float l = bounds.left, t = bounds.top, r = bounds.right, b = bounds.bottom;
        float dx = bounds.width() * value / 200f, dy = bounds.height() * value / 200f;
        switch (tool) {
            case TRANSFORM_STRAIGHTEN:
                double angle = Math.toRadians(Math.abs(value));
                float w = bounds.width(), h = bounds.height();
                // Worked example for 1000x500 bounds at 10 degrees: cos is 0.985 and sin is 0.174.
                // The width ratio is (985+87)/1000 = 1.07 and the height ratio is (174+492)/500 =
                // 1.33, so the larger, 1.33, is the scale.
                float scale = (float) Math.max((w * Math.cos(angle) + h * Math.sin(angle)) / w,
                        (w * Math.sin(angle) + h * Math.cos(angle)) / h);
                matrix.postRotate(value, bounds.centerX(), bounds.centerY());
                matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                break;
            case TRANSFORM_HORIZONTAL:
                // The left side shorter for a value above 0, the right side below
                Matrix horizontal = new Matrix();
                // Maps the four corners to new ones. Value 20 on bounds 500 high gives dy 50, so
                // both left corners move 50 inward; the left side becomes 400 long, 20 percent
                // shorter, and the right side stays. At -20 the right corners move instead.
                horizontal.setPolyToPoly(new float[]{l, t, r, t, r, b, l, b}, 0,
                        new float[]{l, t + Math.max(dy, 0), r, t - Math.min(dy, 0),
                                r, b + Math.min(dy, 0), l, b - Math.max(dy, 0)}, 0, 4);
                matrix.postConcat(horizontal);
                break;
            case TRANSFORM_VERTICAL:
                // The top side shorter for a value above 0, the bottom side below
                Matrix vertical = new Matrix();
                // Same idea along columns. Value 20 on bounds 1000 wide gives dx 100, which pulls
                // each top corner 100 inward; below 0 the bottom corners move.
                vertical.setPolyToPoly(new float[]{l, t, r, t, r, b, l, b}, 0,
                        new float[]{l + Math.max(dx, 0), t, r - Math.max(dx, 0), t,
                                r + Math.min(dx, 0), b, l - Math.min(dx, 0), b}, 0, 4);
                matrix.postConcat(vertical);
                break;
        }
        // For any other tool the copy of the fit is sent unchanged.
        getViewState().onStraightenTransformChanged(matrix);
    }

    /** Darkens (above 0) or lightens (below) the image outside an oval, as much as the value. */
    public void changeVignette(int strength) {
        if (vignette == null) {
            // Created on first use at the view's size, so the view must be measured by then. Later
            // calls only change strength, which keeps whatever move or resize the touches gave it.
            vignette = new VignetteOverlay(viewWidth, viewHeight);
            vignette.setRect(bounds);
        }
        vignette.setStrength(strength);
        getViewState().onVignetteUpdated(vignette);
    }

    /** Shows a blurred copy of the image outside a band (linear) or a circle (radial). */
    public void changeTiltShift(EditorTool tiltShift) {
        // Set first so the view starts routing touches to the spotlight for this tool.
        setTool(tiltShift);
        // The working image is blurred again on each call, every time the tool is switched.
        Bitmap blurred = blur(image);
        RectSpotlight linear = null;
        CircleSpotlight radial = null;
        if (tiltShift == EditorTool.TILT_SHIFT_LINEAR) {
            linear = new RectSpotlight(viewWidth, viewHeight);
            linear.setSelection(bounds);
            linear.setOverlay(blurred);
        } else {
            radial = new CircleSpotlight(viewWidth, viewHeight);
            radial.setSelection(bounds);
            radial.setOverlay(blurred);
        }
        // Both are sent, one of them null, so switching between linear and radial removes the
        // other one from the view.
        getViewState().onLinearTiltShiftUpdated(linear);
        getViewState().onRadialTiltShiftUpdated(radial);
    }

    /**
     * A blurred copy of the bitmap, at its size: shrunk to at most 256 pixels a side, each pixel
     * made the mean of the 7 around it across, then down, and grown back.
     */
    private static Bitmap blur(Bitmap bitmap) {
        // A 4000x3000 image gives scale 0.064 and a 256x192 working copy; images already within
        // 256 keep scale 1. The max(1, ...) keeps each side at least one pixel for very long
        // images.
        float scale = Math.min(1f, 256f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        int[] pixels = new int[w * h];
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass blurs h rows of w pixels, with rows w apart and pixels 1 apart. The
        // second blurs w columns of h pixels, with columns 1 apart and pixels w apart.
        pixels = boxBlur(boxBlur(pixels, h, w, w, 1), w, h, 1, w);
        return Bitmap.createScaledBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888),
                bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** Each of the lines, length pixels long, made of pixels step apart, blurred along itself. */
    private static int[] boxBlur(int[] in, int lines, int length, int lineStep, int step) {
        int radius = 3;
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                // At the edges the window is cut short instead of padded: at i = 0 it covers 0..3,
                // so n is 4 instead of 7.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = in[start + j * step];
                    // The unsigned shift keeps an alpha of 255 positive instead of sign-extending
                    // it.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                int n = to - from + 1;
                // Integer division rounds each mean down, and each mean stays within 0..255, so
                // packing never spills into the next channel.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }

    /** A bitmap's matrix that stretches it over the image. */
    private Matrix fitToImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // FILL stretches the bitmap to the image's rectangle in the view without keeping the
        // bitmap's own aspect ratio.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds,
                Matrix.ScaleToFit.FILL);
        return matrix;
    }

    /** Draws the overlay over the whole image with the overlay paint. */
    public void setOverlay(Bitmap bitmap) {
        overlay = bitmap;
        updateOverlay();
    }

    public Paint getOverlayPaint() {
        // Returns the live paint; a caller changes it and then calls updateOverlay.
        return overlayPaint;
    }

    /** Draws the overlay again, after its paint has changed. */
    public void updateOverlay() {
        getViewState().onOverlayChanged(overlay, fitToImage(overlay), overlayPaint);
    }

    /** Draws the frame over the whole image. */
    public void setFrame(Bitmap bitmap) {
        getViewState().onFrameChanged(bitmap, fitToImage(bitmap));
    }

    /** Adds a sticker at the image's centre. */
    public void addSticker(Bitmap bitmap) {
        // Uses a copy of bounds, so the sticker can change its rectangle without touching the
        // image's.
        stickers.add(new Sticker(bitmap, new RectF(bounds)));
        getViewState().onStickerAdded(stickers);
    }

    /** Adds a text at the image's centre. */
    public void addText(TextData data) {
        TextSticker text = new TextSticker(data);
        text.setX(bounds.centerX());
        text.setY(bounds.centerY());
        texts.add(text);
        // The list itself is sent, so the view draws the same texts this presenter adds to.
        getViewState().onTextAdded(texts);
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /** The brush's width, in pixels. */
    public void setBrushWidth(float width) {
        brushWidth = width;
    }

    /** Starts a stroke of the brush where the touch went down. */
    public void startStroke(float x, float y) {
        // A new paint for each stroke, so changing the brush later does not recolour strokes
        // already drawn.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushWidth);
        Path path = new Path();
        path.moveTo(x, y);
        stroke = new BrushStroke(paint, path);
        getViewState().updateDrawing(paint, path);
    }

    public void continueStroke(float x, float y) {
        // Needs a startStroke since the last endStroke, because stroke is null otherwise.
        stroke.getPath().lineTo(x, y);
        getViewState().updateDrawing(stroke.getPaint(), stroke.getPath());
    }

    /** Keeps the stroke being drawn with the others. */
    public void endStroke() {
        strokes.add(stroke);
        stroke = null;
        getViewState().updateDrawing(strokes);
        // Clears the live path; otherwise the stroke now in the list would also be drawn a second
        // time as the live path.
        getViewState().updateDrawing(null, null);
    }
}
