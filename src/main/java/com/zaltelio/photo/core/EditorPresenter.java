package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.Sticker2;
import com.zaltelio.photo.core.editor.TextSticker;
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
    private int viewWidth;
    private int viewHeight;
    private EditorTool tool = EditorTool.NONE;

    public void setImage(Bitmap bitmap) {
        original = bitmap;
        image = bitmap;
        history.clear();
        setupImage(image);
    }

    public void onViewSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        setupImage(image);
    }

    private void setupImage(Bitmap bitmap) {
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        getViewState().setupImage(bitmap, new Matrix(imageMatrix), new RectF(bounds));
    }

    public EditorTool getTool() {
        return tool;
    }

    public void setTool(EditorTool tool) {
        this.tool = tool;
        getViewState().setTool(tool);
    }

    /**
     * Keeps the change of the tool being edited: the image rendered with it becomes the working
     * image, and undo gives back the one before.
     */
    public void applyChanges(Bitmap rendered) {
        history.push(image);
        image = rendered;
        resetTool();
        setupImage(image);
        getViewState().clearView();
    }

    /** Drops the change of the tool being edited. */
    public void cancelChanges() {
        resetTool();
        getViewState().onReset();
    }

    /** Forgets what the tool being edited has drawn over the image. */
    private void resetTool() {
        setTool(EditorTool.NONE);
        overlay = null;
        overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        stickers = new ArrayList<>();
        texts = new ArrayList<>();
        strokes = new ArrayList<>();
    }

    /** Gives back the image as it was before the last applied change. */
    public void undo() {
        if (history.isEmpty()) {
            return;
        }
        image = history.pop();
        setupImage(image);
    }

    /** Shows the image as it was opened, without any change, or the edited image again. */
    public void showOriginal(boolean show) {
        setupImage(show ? original : image);
        getViewState().setEnabled(!show);
    }

    /** The image with every applied change, as save, share and the unsaved-changes check take it. */
    public Bitmap getResult() {
        return image;
    }

    /** The overlay over the image, and the paint it is drawn with: transparency sets its alpha. */
    private Bitmap overlay;
    private Paint overlayPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private List<Sticker2> stickers = new ArrayList<>();
    private List<TextSticker> texts = new ArrayList<>();
    /** The strokes drawn, the one being drawn, and the brush the next one is drawn with. */
    private List<BrushStroke> strokes = new ArrayList<>();
    private BrushStroke stroke;
    private int brushColor = Color.WHITE;
    private float brushWidth = DensityUtils.dpToPx(8);

    /** A bitmap's matrix that stretches it over the image. */
    private Matrix fitToImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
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
        return overlayPaint;
    }

    /** Draws the overlay again, after its paint has changed. */
    public void updateOverlay() {
        getViewState().showImageWithPaint(overlay, fitToImage(overlay), overlayPaint);
    }

    /** Draws the frame over the whole image. */
    public void setFrame(Bitmap bitmap) {
        getViewState().showImage(bitmap, fitToImage(bitmap));
    }

    /** Adds a sticker at the image's centre. */
    public void addSticker(Bitmap bitmap) {
        stickers.add(new Sticker2(bitmap, new RectF(bounds)));
        getViewState().showFilters(stickers);
    }

    /** Adds a text at the image's centre. */
    public void addText(TextData data) {
        TextSticker text = new TextSticker(data);
        text.setX(bounds.centerX());
        text.setY(bounds.centerY());
        texts.add(text);
        getViewState().showItems(texts);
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
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushWidth);
        Path path = new Path();
        path.moveTo(x, y);
        stroke = new BrushStroke(paint, path);
        getViewState().drawPath(paint, path);
    }

    public void continueStroke(float x, float y) {
        stroke.getPath().lineTo(x, y);
        getViewState().drawPath(stroke.getPaint(), stroke.getPath());
    }

    /** Keeps the stroke being drawn with the others. */
    public void endStroke() {
        strokes.add(stroke);
        stroke = null;
        getViewState().showEffects(strokes);
        getViewState().drawPath(null, null);
    }
}
