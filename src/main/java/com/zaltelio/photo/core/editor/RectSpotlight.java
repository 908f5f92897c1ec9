/*
 * Renders a rectangular spotlight band over an image. The loaded bitmap is drawn, an overlay
 * bitmap is layered over it, and the selected rectangle is erased from the overlay so the image
 * shows through. setSelection sets the band and its bounds and must come before drawing, since
 * draw returns early while the selection is empty. Gestures run through startMove or
 * startRotateScale, then handleTouchMove, then endGesture or clearMode, sharing the mode and touch
 * reference between calls.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.zaltelio.photo.core.enums.EditorMode;
import com.zaltelio.photo.utils.RectFUtils;
import com.zaltelio.photo.utils.TouchGeometry;

public class RectSpotlight {

    private float gradientStop = 0.7f;
    private float radius = 100;
    /**
     * Raised to 30 by init; both sides of the band must exceed it.
     */
    private float minSize = 20;

    private boolean showBorder = true;
    private Bitmap overlayBitmap;
    private RectF boundsRect;
    private RectF selectionRect;
    private RectF tempRect;

    private Matrix gradientMatrix;
    private RectF drawRect;

    /**
     * Band height: half the selection height after setSelection, then the scaled height after each
     * pinch step.
     */
    private float baseHeight;
    private float touchStartX;
    private float touchStartY;
    private float lastSpan;

    private Paint cutPaint;
    private Paint borderPaint;
    private Paint gradientPaint;
    private Paint fillPaint;
    private LinearGradient gradient;

    private int viewWidth;
    private int viewHeight;

    private EditorMode mode = EditorMode.NONE;

    public RectSpotlight(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        init();
    }

    private void init() {
        fillPaint = new Paint();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setAlpha(125);
        borderPaint.setDither(true);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setFilterBitmap(false);
        gradientPaint.setDither(true);

        gradientMatrix = new Matrix();

        boundsRect = new RectF();
        selectionRect = new RectF();
        tempRect = new RectF();
        drawRect = new RectF();

        cutPaint = new Paint();
        cutPaint.setAntiAlias(true);
        cutPaint.setFilterBitmap(false);
        cutPaint.setDither(true);
        // cutPaint carries no shader, so the rectangle erases the overlay at full strength with a
        // hard edge.
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Must follow creation of gradientMatrix and selectionRect, which updateGradientMatrix
        // reads.
        initGradient();

        minSize *= 1.5f;
        radius = 0;
    }

    /**
     * The overlay goes into a layer bounded by boundsRect so the DST_OUT rectangle erases only the
     * overlay; restore composites it over the loaded bitmap, and the border is drawn afterwards so
     * it stays visible.
     */
    public void draw(Canvas canvas, Bitmap loadedBitmap, Matrix imageMatrix, Paint imagePaint) {
        // Before any selection nothing is drawn, including loadedBitmap.
        if (selectionRect.isEmpty()) {
            return;
        }

        // Mask with Loaded Bitmap
        canvas.drawBitmap(loadedBitmap, imageMatrix, imagePaint);
        // Cut
        canvas.saveLayer(boundsRect, fillPaint, Canvas.ALL_SAVE_FLAG);

        drawRect.set(selectionRect);

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, imageMatrix, imagePaint);
        }

        // Draw Masked Rect
        canvas.drawRect(drawRect, cutPaint);

        canvas.restore();

        // Draw Border
        if(showBorder) {
            canvas.drawRect(drawRect, borderPaint);
        }
    }

    public void setShowBorder(boolean active) {
        showBorder = active;
    }

    public void setSelection(RectF selection) {
        baseHeight = selection.height() / 2;
        // The band keeps the full selection width and half its height, centered vertically: an 800
        // x 600 selection gives baseHeight 300 and a band from centerY - 150 to centerY + 150.
        selectionRect.set(selection.left, selection.centerY() - baseHeight / 2, selection.right, selection.centerY() + baseHeight / 2);
        boundsRect.set(selection);
        updateGradientMatrix(selectionRect);
        setOpacity(125);
    }

    public void setOpacity(int alpha) {
        // No-op: the border keeps its initial alpha
    }

    public void setOverlay(Bitmap overlay) {
        overlayBitmap = overlay;
    }

    public void initGradient() {
        gradient = new LinearGradient(0, 0, 0, 0, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);

        updateGradientMatrix(selectionRect);
    }

    /**
     * Moves the gradient to the band's center and scales it by half the band's height.
     */
    private void updateGradientMatrix(RectF selection) {
        gradientMatrix.reset();
        gradientMatrix.postTranslate(selection.centerX(), selection.centerY());
        gradientMatrix.postScale(selection.height() / 2, selection.height() / 2, selection.centerX(), selection.centerY());
        gradient.setLocalMatrix(gradientMatrix);
    }

    public void handleTouchMove(MotionEvent event) {
        tempRect.set(selectionRect);
        float scale;

        switch (mode) {
            case MOVE:
                float x = event.getX() - touchStartX;
                float y = event.getY() - touchStartY;

                tempRect.offset(x, y);
                break;

            case ROTATE_AND_SCALE:
                float span;

                span = TouchGeometry.getPinchDistance(event);
                // The span change is divided by the view diagonal, plus one, then squared: a 110
                // px spread on a 1080 x 1920 view gives about 1.10.
                scale = (span - lastSpan) / getDiagonal() + 1;
                lastSpan = span;

                scale *= scale;

                RectFUtils.scaleRect(tempRect, scale);
                baseHeight = tempRect.height();
                break;
        }

        // Candidates that are too small are discarded entirely; one whose center leaves boundsRect
        // keeps the old selection and touch origin, so the next move's offset still counts from
        // the last accepted point.
        if (tempRect.width() > minSize && tempRect.height() > minSize) {

            // Check
            if (isInside()) {
                selectionRect.set(tempRect);
                touchStartX = event.getX();
                touchStartY = event.getY();
            }

            // Update
            updateGradientMatrix(selectionRect);
        }
    }

    /**
     * Enters MOVE for any pointer count.
     */
    public void startMove(MotionEvent event) {
        mode = EditorMode.MOVE;
        touchStartX = event.getX();
        touchStartY = event.getY();
    }

    /**
     * Records the current finger distance so the first move's scale starts near 1; the pointer
     * count is not checked.
     */
    public void startRotateScale(MotionEvent event) {
        mode = EditorMode.ROTATE_AND_SCALE;
        lastSpan = TouchGeometry.getPinchDistance(event);
    }

    /**
     * endGesture and clearMode both only reset the mode.
     */
    public void endGesture() {
        mode = EditorMode.NONE;
    }

    public void clearMode() {
        mode = EditorMode.NONE;
    }

    /**
     * View diagonal in pixels, the divisor for pinch scaling.
     */
    private float getDiagonal() {
        return (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    }

    private boolean isInside() { // Check if the temporary rect's center is inside bounds
        return boundsRect.contains(tempRect.centerX(), tempRect.centerY());
    }
}
