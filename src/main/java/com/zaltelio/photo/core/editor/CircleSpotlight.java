/*
 * Renders a circular spotlight over an image. The loaded bitmap is drawn first, an overlay bitmap
 * is layered on top, and a feathered circle is cut out of that overlay so the image shows through.
 * setSelection must run first to size the circle and its bounds; until then draw returns without
 * drawing anything. Gestures go through startMove or startRotateScale, then handleTouchMove
 * repeatedly, then endGesture or cancelGesture, with the start calls setting the mode and
 * reference points each move reads. Every accepted change to selectionRect is followed by
 * updateGradientMatrix so the cut gradient tracks the circle.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.zaltelio.photo.core.enums.EditorMode;
import com.zaltelio.photo.utils.RectFUtils;
import com.zaltelio.photo.utils.TouchGeometry;

public class CircleSpotlight {

    private float radius;
    /**
     * initPaints resets this to 0, so the inset in draw leaves drawRect equal to selectionRect.
     */
    private float feather = 100;
    /**
     * Minimum side length of the selection; initPaints raises it to 30 before any gesture is
     * handled.
     */
    private float minSize = 20;
    private float gradientStop = 0.7f;
    private Paint cutPaint;
    private Paint borderPaint;
    private Paint filterPaint;
    private Paint fillPaint;

    private boolean showBorder = true;
    private Bitmap overlayBitmap;
    private RectF selectionRect;
    private RectF tempRect;
    private RectF drawRect;

    private float touchStartX;
    private float touchStartY;

    /**
     * Unit radial gradient at the origin: opaque black out to 70% of its radius, fading to
     * transparent at the edge, so the cut is solid in the middle and soft at the rim.
     */
    private RadialGradient gradient;
    private Matrix gradientMatrix;
    /**
     * Area passed to setSelection; it bounds the offscreen layer in draw and the allowed positions
     * of the circle's center.
     */
    private RectF boundsRect;

    // Gestures
    private float lastSpan;

    // Mode
    private EditorMode mode = EditorMode.NONE;

    private int viewWidth;

    private int viewHeight;

    public CircleSpotlight(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        // Init
        boundsRect = new RectF();
        initPaints();
    }

    public void initPaints() {
        fillPaint = new Paint();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAlpha(125);
        borderPaint.setDither(true);

        filterPaint = new Paint();
        filterPaint.setAntiAlias(true);
        filterPaint.setFilterBitmap(false);
        filterPaint.setDither(true);

        gradientMatrix = new Matrix();
        selectionRect = new RectF();
        drawRect = new RectF();
        tempRect = new RectF();

        cutPaint = new Paint();
        cutPaint.setAntiAlias(true);
        cutPaint.setFilterBitmap(false);
        cutPaint.setDither(true);
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Must run after cutPaint, selectionRect and gradientMatrix are created, since it reads
        // all three.
        initGradient();

        minSize *= 1.5f;
        feather = 0;
    }

    /**
     * Layer order matters: the overlay is drawn inside saveLayer so the DST_OUT circle erases only
     * the overlay, restore then composites the result over the loaded bitmap, and the border comes
     * after restore so it is not erased.
     */
    public void draw(Canvas canvas, Bitmap loadedBitmap, Matrix imageMatrix, Paint imagePaint) {
        // With no selection nothing is drawn, not even loadedBitmap.
        if (selectionRect.isEmpty()) {
            return;
        }

        // Mask with Loaded Bitmap
        canvas.drawBitmap(loadedBitmap, imageMatrix, imagePaint);

        // Cut
        canvas.saveLayer(boundsRect, fillPaint, Canvas.ALL_SAVE_FLAG);

        drawRect.set(selectionRect);
        drawRect.inset(-feather, -feather);

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, imageMatrix, imagePaint);
        }

        // Draw Masked Circle
        canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius, cutPaint);

        canvas.restore();

        drawRect.set(selectionRect);

        // Draw Border
        if(showBorder) {
            canvas.drawCircle(selectionRect.centerX(), selectionRect.centerY(), radius, borderPaint);
        }
    }

    public void setSelection(RectF selection) {
        // The square side is a third of the shorter selection side: a 900 x 600 selection gives
        // radius 200 and a 200 x 200 selectionRect centered on the selection's center.
        radius = selection.height() <= selection.width() ? selection.height() / 3 : selection.width() / 3;
        selectionRect.set(0, 0, radius, radius);
        selectionRect.offsetTo(selection.centerX() - radius / 2, selection.centerY() - radius / 2);

        boundsRect.set(selection);
        updateGradientMatrix(selectionRect);
        // Each new selection resets the border to alpha 125.
        setBorderAlpha(125);
    }

    private void initGradient() {
        int[] color = {Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        float[] stops = {0, gradientStop, 1};
        gradient = new RadialGradient(0, 0, 1, color, stops, Shader.TileMode.CLAMP);

        updateGradientMatrix(selectionRect);
        cutPaint.setShader(gradient);
    }

    public void setOverlay(Bitmap overlay) {
        overlayBitmap = overlay;
    }

    public void setShowBorder(boolean active) {
        showBorder = active;
    }

    /**
     * The translate moves the gradient center to the rect's center, and the scale about that
     * center stretches the unit radius to half the rect height, so a 200-high rect gets a
     * radius-100 gradient.
     */
    private void updateGradientMatrix(RectF rect) {
        gradientMatrix.reset();
        gradientMatrix.postTranslate(rect.centerX(), rect.centerY());
        gradientMatrix.postScale(rect.height() / 2, rect.height() / 2, rect.centerX(), rect.centerY());
        gradient.setLocalMatrix(gradientMatrix);
    }

    public void startMove(MotionEvent event) {
        // Only a single pointer enters MOVE mode, but the start point is recorded either way.
        if (event.getPointerCount() == 1) {
            mode = EditorMode.MOVE;
        }

        touchStartX = event.getX();
        touchStartY = event.getY();
    }

    public void handleTouchMove(MotionEvent event) {
        tempRect.set(selectionRect);
        float scale;

        switch (mode) {

            case MOVE:
                // The offset is measured from the last accepted touch point, so while moves are
                // rejected the distance keeps growing from that point.
                float x = event.getX() - touchStartX;
                float y = event.getY() - touchStartY;
                tempRect.offset(x, y);
                break;

            case ROTATE_AND_SCALE:
                float span;
                span = TouchGeometry.getPinchDistance(event);
                // The pinch change is divided by the view diagonal and then squared: on a 1080 x
                // 1920 view (diagonal about 2203) a 110 px spread gives 1.05, squared to about
                // 1.10, which is passed to RectFUtils.scaleRect.
                scale = (span - lastSpan) / getDiagonal() + 1;
                lastSpan = span;

                scale *= scale;

                RectFUtils.scaleRect(tempRect, scale);
                break;
        }

        // Candidates with either side at or below minSize are dropped without touching
        // selectionRect, the touch origin or the gradient; in NONE mode tempRect equals
        // selectionRect and passes through unchanged.
        if (tempRect.width() > minSize && tempRect.height() > minSize) {

            // Check
            if (isInside()) {
                selectionRect.set(tempRect);
                radius = selectionRect.height();
                touchStartX = event.getX();
                touchStartY = event.getY();
            }

            // Update
            updateGradientMatrix(selectionRect);
        }
    }

    public void startRotateScale(MotionEvent event) {
        // Priming lastSpan with the current distance makes the first move scale by about 1.
        if (event.getPointerCount() == 2) {
            lastSpan = TouchGeometry.getPinchDistance(event);
            mode = EditorMode.ROTATE_AND_SCALE;
        }
    }

    /**
     * Both gesture endings only clear the mode; lastSpan and the touch start stay until the next
     * start call sets them again.
     */
    public void endGesture() {
        mode = EditorMode.NONE;
    }

    public void cancelGesture() {
        mode = EditorMode.NONE;
    }


    public void setBorderAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
    }

    public int getBorderAlpha() {
        return borderPaint.getAlpha();
    }

    /**
     * Diagonal of the view in pixels, used so pinch scaling does not depend on screen size.
     */
    private float getDiagonal() {
        return (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    }

    private boolean isInside() { // Check if the temporary rect's center is inside bounds
        return boundsRect.contains(tempRect.centerX(), tempRect.centerY());
    }

}
