/*
 * Dims or lightens a view-sized layer except inside a soft-edged oval, and lets one or two fingers
 * move and reshape that oval. setRect sets the layer rect and an inset oval box. draw fills the
 * layer with dimPaint, then erases the oval with a radial-gradient DST_OUT mask whose local matrix
 * follows vignetteRect. The touch callbacks drive mode: onDown starts MOVE and onPointerDown picks
 * a two-finger mode. onMove applies the mode to a draft copy and keeps it only when valid, and
 * onUp/onPointerUp reset it.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;

import com.zaltelio.photo.core.enums.EditorMode;
import com.zaltelio.photo.utils.RectFUtils;
import com.zaltelio.photo.utils.TouchGeometry;

public class VignetteOverlay {

    private float touchX, touchY;
    private float lastSpan;

    private Paint maskPaint , dimPaint, guidePaint;
    private RadialGradient gradient;
    private Matrix gradientMatrix;
    private float feather = 0.7f;
    private Paint layerPaint;
    /**
     * Box of the clear oval; it stays empty until setRect, and draw does nothing while it is.
     */
    private RectF vignetteRect;
    /**
     * Full area that dimPaint covers and that bounds where the oval's centre may go.
     */
    private RectF layerRect;
    private RectF draftRect;
    private RectF ovalRect;

    private EditorMode mode;

    private int viewHeight, viewWidth;

    private float outset = 100;
    private float inset = 20;
    private boolean showGuide = true;

    public VignetteOverlay(int w, int h) {
        layerPaint = new Paint();

        layerRect = new RectF();
        draftRect = new RectF();
        ovalRect = new RectF();
        viewWidth = w;
        viewHeight = h;
        mode = EditorMode.NONE;
        initPaints();
    }

    private void initPaints() {
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStrokeWidth(5);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setAlpha(125);
        guidePaint.setDither(true);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));


        dimPaint = new Paint();
        dimPaint.setAntiAlias(true);
        dimPaint.setFilterBitmap(false);
        dimPaint.setDither(true);

        gradientMatrix = new Matrix();
        vignetteRect = new RectF();
        // Needs dimPaint, guidePaint and vignetteRect to exist already, hence this position.
        setStrength(55);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(false);
        maskPaint.setDither(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        applyGradient(feather, maskPaint);

        // Runs after the mask is built, so setRect and the onMove size limit use 30 px from the
        // initial 20.
        inset = 1.5f * inset;
        outset = 0;
    }

    public void setStrength(int strength){
        if (strength >= 0) dimPaint.setColor(Color.BLACK);
        else dimPaint.setColor(Color.WHITE);
        // The sign picks black or white and the size, clamped to 0..100, maps to alpha 0..255.
        // Example: -40 gives white at alpha 102.
        strength = (int) (Math.max(Math.min(Math.abs(strength), 100), 0) * 2.55);
        guidePaint.setAlpha(125);
        dimPaint.setAlpha(strength);
    }

    private void applyGradient(float feather, Paint paint) {
        this.feather = feather;
        // Opaque from the centre to feather (0.7 of the radius), then fading out at the edge.
        // Under DST_OUT the middle fully clears the dim and the rim keeps most of it.
        int[] colors = new int[]{Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        float[] positions = new float[]{0.0f, this.feather, 1.0f};
        // A unit-radius gradient at the origin; updateGradientMatrix stretches it to fit the rect.
        gradient = new RadialGradient(0, 0, 1, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        updateGradientMatrix(vignetteRect);
    }

    private void updateGradientMatrix(RectF rect) {
        gradientMatrix.reset();
        // Translate to the centre, then scale about it by the half-sizes, mapping the unit circle
        // onto the inscribed ellipse. Example: rect (0,0,200,100) gives centre (100,50) and radii
        // 100 and 50.
        gradientMatrix.postTranslate(rect.centerX(), rect.centerY());
        gradientMatrix.postScale(rect.width() / 2f, rect.height() / 2f, rect.centerX(), rect.centerY());
        //noinspection ConstantConditions
        gradient.setLocalMatrix(gradientMatrix);
    }

    public void setRect(RectF rect) {
        vignetteRect.set(rect);
        vignetteRect.inset(inset, inset);
        layerRect.set(rect);
        Log.i("Vignette", "Is Reset!");
        updateGradientMatrix(vignetteRect);
    }

    public void draw(Canvas canvas) {
        if (vignetteRect.isEmpty()) return;
        // The offscreen layer makes DST_OUT erase only the dim fill, not whatever was drawn
        // beneath.
        canvas.saveLayer(layerRect, layerPaint, Canvas.ALL_SAVE_FLAG);
        ovalRect.set(vignetteRect);
        ovalRect.inset(-outset, -outset);
        canvas.drawRect(layerRect, dimPaint);
        canvas.drawOval(ovalRect, maskPaint);
        canvas.restore();
        if (showGuide) {
            // Guide is drawn after restore, outside the layer, as a dashed oval 50 px inside the
            // clear one.
            ovalRect.inset(50, 50);
            canvas.drawOval(ovalRect, guidePaint);
        }
    }

    public void onDown(MotionEvent event) {
        mode = EditorMode.MOVE;
        Log.i("Vignette", "Action: Down " + "\nMode: " + mode.name());
        touchX = event.getX();
        touchY = event.getY();
    }

    public void onPointerDown(MotionEvent event) {
        if (event.getPointerCount() != 2) return;
        float angle = TouchGeometry.getPinchAngle(event);
        // Folds the angle into 0..180, so -30 becomes 150, which falls in the width band.
        if (angle < 0f) angle += 180f;
        // Diagonal bands scale, near-vertical resizes height and the rest resizes width. Example:
        // 90 gives RESIZE_HEIGHT, 50 gives ROTATE_AND_SCALE.
        if (angle > 36f && angle < 72f || angle > 108f && angle < 144f) {
            lastSpan = TouchGeometry.getPinchDistance(event);
            mode = EditorMode.ROTATE_AND_SCALE;
        } else if (angle >= 72f && angle <= 108f) {
            mode = EditorMode.RESIZE_HEIGHT;
        } else {
            mode = EditorMode.RESIZE_WIDTH;
        }
        Log.i("Vignette", "Action: Pointer Down" + "\nAngle: " + String.valueOf(angle) + "\nMode: " + mode.name());
    }

    public void onMove(MotionEvent event) {
        draftRect.set(vignetteRect);

        // Deltas are measured from the last accepted touch, so moves rejected below add up until
        // one is accepted.
        float dx = event.getX() - touchX;
        float dy = event.getY() - touchY;
        Log.i("Vignette", "Action: Move " + "\nMode: " + mode.name());
        switch (mode) {
            case MOVE:
                draftRect.offset(dx, dy);
                break;
            case ROTATE_AND_SCALE:
                float span = TouchGeometry.getPinchDistance(event);
                float maxDistance = TouchGeometry.distance(viewWidth, viewHeight);
                // The span change is taken relative to the view size. Example: 300 to 400 against
                // a distance of 2000 starts the factor at 1.05.
                float scale = 1f + (span - lastSpan)/maxDistance;
                lastSpan = span;
                scale *= scale;
                RectFUtils.scaleRect(draftRect, scale);
                break;
            case RESIZE_HEIGHT:
                // Positive dy (dragging down) shrinks the height by 2*dy; dragging up grows it.
                draftRect.inset(0, dy);
                break;
            case RESIZE_WIDTH:
                // Dragging right by dx widens the box by 2*dx.
                draftRect.inset(-dx, 0);
                break;
        }
        // Too-small drafts are dropped before the matrix update, leaving the oval as it was.
        if (draftRect.width() <= inset || draftRect.height() <= inset) return;
        if (isDraftInside()) {
            vignetteRect.set(draftRect);
            touchX = event.getX();
            touchY = event.getY();
        }
        updateGradientMatrix(vignetteRect);
    }

    public void onUp() {
        mode = EditorMode.NONE;
        Log.i("Vignette", "Action: Up " + "\nMode: " + mode.name());
    }

    public void onPointerUp(MotionEvent event) {
        mode = EditorMode.MOVE;
        // The finger that stays becomes the anchor, so the next move does not jump by the gap
        int staying = TouchGeometry.getAnchorIndex(event);
        touchX = event.getX(staying);
        touchY = event.getY(staying);
        Log.i("Vignette", "Action: Pointer Up " + "\nMode: " + mode.name());
    }

    private boolean isDraftInside() {
        // Only the centre must stay in the layer, so the oval's edges may extend past it.
        return layerRect.contains(draftRect.centerX(), draftRect.centerY());
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }
}
