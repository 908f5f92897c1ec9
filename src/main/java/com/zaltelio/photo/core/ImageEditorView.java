/*
 * Draws the working image with the matrix and paint the presenter sends. On top of it, clipped to
 * the image's rectangle, it draws the current tool's layer, and over everything the stickers and
 * texts. EditorPresenter drives it through EditorView callbacks, which mostly store what they
 * receive and invalidate. Depending on the current tool, touches go straight to the spotlight,
 * vignette, sticker and text objects, or back to the presenter for drawing. render draws the same
 * layers into an image-sized bitmap that applyChanges hands to the presenter, after which
 * onApplyChanges clears every layer here; init must run before layout, because onSizeChanged calls
 * the presenter.
 */
package com.zaltelio.photo.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.arellomobile.mvp.MvpDelegate;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.CircleSpotlight;
import com.zaltelio.photo.core.editor.RectSpotlight;
import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.utils.TouchGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the image being edited, drawn with the paint and matrix it is given, and on top what the
 * tool being edited hands it; touches go to that tool. Its presenter lives under the activity's
 * MvpDelegate through a delegate of its own.
 */
public class ImageEditorView extends View implements EditorView {

    /** Bound by ImageEditorPresenterBinder. */
    EditorPresenter presenter;
    /**
     * Made in init, and the presenter field is filled through it, so nothing that calls the
     * presenter may run before init.
     */
    private MvpDelegate<ImageEditorView> mvpDelegate;

    private Bitmap image;
    /** Fits the image into the view; render() maps the view back to the image with it. */
    private final Matrix fitMatrix = new Matrix();
    /** Draws the image: the fit, or the transform the tool gives. */
    private final Matrix imageMatrix = new Matrix();
    private final RectF bounds = new RectF();
    /**
     * Holds the filter or adjustment preview; only the latest one sent is kept.
     */
    private Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Decides where onTouchEvent sends touches; NONE and the tools not handled there leave touches
     * to other handlers.
     */
    private EditorTool tool = EditorTool.NONE;

    private Bitmap overlay;
    /**
     * Used only together with overlay; onOverlayChanged sets all three at once.
     */
    private Matrix overlayMatrix;
    private Paint overlayPaint;
    private Bitmap frame;
    private Matrix frameMatrix;
    private RectSpotlight linearTiltShift;
    private CircleSpotlight radialTiltShift;
    private VignetteOverlay vignette;
    private List<Sticker> stickers = new ArrayList<>();
    private List<TextSticker> texts = new ArrayList<>();
    private List<BrushStroke> strokes = new ArrayList<>();
    private Paint pathPaint;
    /**
     * The stroke being drawn, kept apart from strokes until endStroke adds it there.
     */
    private Path path;

    /** The sticker or text a touch is moving or turning, and where the touch was last. */
    private Object touched;
    /**
     * True when the touch began on the bottom-right handle, so moves scale and turn the item
     * instead of moving it.
     */
    private boolean touchedHandle;
    private float lastX;
    private float lastY;

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorPresenter providePresenter() {
        return new EditorPresenter();
    }

    public EditorPresenter getPresenter() {
        return presenter;
    }

    /** Creates this view's presenter under the activity's delegate, which then attaches it. */
    public void init(MvpDelegate<?> parentDelegate) {
        mvpDelegate = new MvpDelegate<>(this);
        mvpDelegate.setParentDelegate(parentDelegate, String.valueOf(getId()));
        mvpDelegate.onCreate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Needs the presenter bound, so init must come before the first layout pass.
        presenter.onViewSizeChanged(w, h);
    }

    /** Keeps what the tool has drawn: the presenter takes the image rendered with it. */
    public void applyChanges() {
        presenter.applyChanges(render());
    }

    /** The image with what the tool has drawn over it, at the image's own size. */
    public Bitmap render() {
        // The bitmap has the image's own size. A 2000x1000 image shown at 1000x500 renders at
        // 2000x1000, not at screen size.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix viewToImage = new Matrix();
        // Layers sit in view coordinates, and the inverse fit takes them back to image pixels.
        // With a fit scale of 0.5 the inverse scales by 2, so a stroke 100 view pixels from the
        // image's left edge lands 200 pixels in.
        fitMatrix.invert(viewToImage);
        canvas.concat(viewToImage);
        // Handles, borders and guides are off only for this draw and on again after it, so they
        // show on screen but never in the result.
        showControls(false);
        drawLayers(canvas);
        showControls(true);
        return result;
    }

    private void showControls(boolean show) {
        for (Sticker sticker : stickers) {
            sticker.setShowControls(show);
        }
        for (TextSticker text : texts) {
            text.setShowHandles(show);
        }
        if (linearTiltShift != null) {
            linearTiltShift.setShowBorder(show);
        }
        if (radialTiltShift != null) {
            radialTiltShift.setShowBorder(show);
        }
        if (vignette != null) {
            vignette.setShowGuide(show);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        // Only showOriginalImage disables the view, and the presenter has already sent the
        // original through setupImage, so fitMatrix fits it.
        if (!isEnabled()) {
            // Showing the original: the image alone
            canvas.drawBitmap(image, fitMatrix, null);
            return;
        }
        drawLayers(canvas);
    }

    private void drawLayers(Canvas canvas) {
        canvas.save();
        // The clip keeps a turned or narrowed image, the overlay, the frame and the strokes inside
        // the image's rectangle.
        canvas.clipRect(bounds);
        if (linearTiltShift != null) {
            // A spotlight is given the image, its matrix and its paint, and is drawn in place of
            // the plain image; the presenter sets only one of the two at a time.
            linearTiltShift.draw(canvas, image, imageMatrix, imagePaint);
        } else if (radialTiltShift != null) {
            radialTiltShift.draw(canvas, image, imageMatrix, imagePaint);
        } else {
            canvas.drawBitmap(image, imageMatrix, imagePaint);
        }
        if (vignette != null) {
            vignette.draw(canvas);
        }
        if (overlay != null) {
            canvas.drawBitmap(overlay, overlayMatrix, overlayPaint);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, frameMatrix, null);
        }
        for (BrushStroke stroke : strokes) {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
        if (path != null) {
            canvas.drawPath(path, pathPaint);
        }
        canvas.restore();
        // Stickers and texts are drawn after restore, unclipped, so they can reach past the
        // image's edges.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        for (TextSticker text : texts) {
            text.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While the original is shown, touches are refused and passed on.
            return false;
        }
        switch (tool) {
            case TILT_SHIFT_LINEAR:
                touchLinearTiltShift(event);
                break;
            case TILT_SHIFT_RADIAL:
                touchRadialTiltShift(event);
                break;
            case VIGNETTE:
                touchVignette(event);
                break;
            case STICKERS:
            case TEXT:
                touchStickers(event);
                break;
            case DRAWING:
                touchDrawing(event);
                break;
            default:
                // Other tools return false so the touch goes on to other handlers; touches handled
                // above redraw the view.
                return false;
        }
        invalidate();
        return true;
    }

    private void touchLinearTiltShift(MotionEvent event) {
        if (linearTiltShift == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                linearTiltShift.startMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                linearTiltShift.startRotateScale(event);
                break;
            case MotionEvent.ACTION_MOVE:
                linearTiltShift.handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                linearTiltShift.endGesture();
                break;
        }
    }

    private void touchRadialTiltShift(MotionEvent event) {
        if (radialTiltShift == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                radialTiltShift.startMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                radialTiltShift.startRotateScale(event);
                break;
            case MotionEvent.ACTION_MOVE:
                radialTiltShift.handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                radialTiltShift.endGesture();
                break;
        }
    }

    private void touchVignette(MotionEvent event) {
        if (vignette == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                vignette.onDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                vignette.onPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                vignette.onMove(event);
                break;
            case MotionEvent.ACTION_UP:
                vignette.onUp();
                break;
            // The vignette alone hears when one of two fingers lifts, instead of ending the
            // gesture as the spotlights do.
            case MotionEvent.ACTION_POINTER_UP:
                vignette.onPointerUp(event);
                break;
        }
    }

    /** A drag on a sticker or text moves it; a drag on its bottom-right handle scales and turns it. */
    private void touchStickers(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch forgets the previous one; with nothing chosen, moves do nothing.
                touched = null;
                // The one drawn last is on top, so it is looked for first
                for (int i = texts.size() - 1; i >= 0 && touched == null; i--) {
                    TextSticker text = texts.get(i);
                    // Written for every candidate, so after the loops it holds the value for the
                    // one chosen; when none is chosen, moves ignore it.
                    touchedHandle = text.isTouchOnBottomRightHandle(event);
                    if (touchedHandle || text.isTouchOnText(event)) {
                        touched = text;
                    }
                }
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    Sticker sticker = stickers.get(i);
                    touchedHandle = sticker.isTouchingBottomRight(event);
                    if (touchedHandle || sticker.isTouchingBody(event)) {
                        touched = sticker;
                        // Only stickers are marked active while touched.
                        sticker.setActive(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance since the previous event, because lastX and lastY are updated at
                // the end of every event, ACTION_DOWN included.
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (touched instanceof Sticker) {
                    if (touchedHandle) {
                        ((Sticker) touched).scaleAndRotate(dx, dy);
                    } else {
                        ((Sticker) touched).moveBy(dx, dy);
                    }
                } else if (touched instanceof TextSticker) {
                    TextSticker text = (TextSticker) touched;
                    if (touchedHandle) {
                        text.scaleAndRotate(dx, dy);
                    } else {
                        text.setX(text.getX() + dx);
                        text.setY(text.getY() + dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched instanceof Sticker) {
                    ((Sticker) touched).setActive(false);
                }
                touched = null;
                break;
        }
        // When the first of two fingers lifts, the one that stays is the next anchor
        int staying = TouchGeometry.getAnchorIndex(event);
        lastX = event.getX(staying);
        lastY = event.getY(staying);
    }

    /** A drag draws a stroke of the brush. */
    private void touchDrawing(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates go to the presenter in view space; render later maps the strokes
                // into the image.
                presenter.startStroke(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                presenter.continueStroke(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                presenter.endStroke();
                break;
        }
    }

    @Override
    public void setupImage(Bitmap bitmap, Matrix matrix, RectF rect) {
        image = bitmap;
        fitMatrix.set(matrix);
        // Also resets imageMatrix to the fit, which drops any transform preview.
        imageMatrix.set(matrix);
        bounds.set(rect);
        invalidate();
    }

    @Override
    public void onFrameChanged(Bitmap bitmap, Matrix matrix) {
        frame = bitmap;
        frameMatrix = matrix;
        invalidate();
    }

    @Override
    public void onOverlayChanged(Bitmap bitmap, Matrix matrix, Paint paint) {
        overlay = bitmap;
        overlayMatrix = matrix;
        overlayPaint = paint;
        invalidate();
    }

    @Override
    public void onStraightenTransformChanged(Matrix matrix) {
        imageMatrix.set(matrix);
        invalidate();
    }

    @Override
    public void onImageAdjusted(Paint paint) {
        // Replaces the paint rather than combining it, and onFilterChanged writes the same field,
        // so the latest preview of either kind wins.
        imagePaint = paint;
        invalidate();
    }

    @Override
    public void onFilterChanged(Paint paint) {
        imagePaint = paint;
        invalidate();
    }

    @Override
    public void updateDrawing(Paint paint, Path path) {
        pathPaint = paint;
        this.path = path;
        invalidate();
    }

    @Override
    public void updateDrawing(List<BrushStroke> strokes) {
        // This is the presenter's own list, shared. resetTool gives the presenter a new list, and
        // clearLayers gives this view a new one.
        this.strokes = strokes;
        invalidate();
    }

    @Override
    public void onLinearTiltShiftUpdated(RectSpotlight tiltShift) {
        linearTiltShift = tiltShift;
        invalidate();
    }

    @Override
    public void onRadialTiltShiftUpdated(CircleSpotlight tiltShift) {
        radialTiltShift = tiltShift;
        invalidate();
    }

    @Override
    public void onVignetteUpdated(VignetteOverlay vignette) {
        this.vignette = vignette;
        invalidate();
    }

    @Override
    public void onTextAdded(List<TextSticker> texts) {
        // This is the presenter's list itself, so texts it adds later appear here on the next
        // draw.
        this.texts = texts;
        invalidate();
    }

    @Override
    public void onStickerAdded(List<Sticker> stickers) {
        this.stickers = stickers;
        invalidate();
    }

    @Override
    public void onToolChanged(EditorTool tool) {
        this.tool = tool;
        invalidate();
    }

    @Override
    public void showOriginalImage(boolean visible) {
        // The enabled state is how onDraw and onTouchEvent tell the original view from the edited
        // one.
        setEnabled(!visible);
        invalidate();
    }

    /** After a change is cancelled: the image alone again. */
    @Override
    public void updateView() {
        clearLayers();
    }

    /** After a change is applied, when it is part of the image: the image alone again. */
    @Override
    public void onApplyChanges() {
        clearLayers();
    }

    private void clearLayers() {
        // Goes back to the plain fit and a plain paint, so the image draws exactly as the
        // presenter last set it.
        imageMatrix.set(fitMatrix);
        imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        overlay = null;
        frame = null;
        linearTiltShift = null;
        radialTiltShift = null;
        vignette = null;
        stickers = new ArrayList<>();
        texts = new ArrayList<>();
        strokes = new ArrayList<>();
        path = null;
        invalidate();
    }
}
