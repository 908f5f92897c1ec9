/*
 * Places a bitmap on an editor canvas and lets touch gestures move, scale and rotate it. The
 * constructor injects the shared icons, then initLayout centres the bitmap in the frame and builds
 * the matrix that draws it, plus bounds and borderRect. moveBy and scaleAndRotate must keep the
 * matrix, bounds and borderRect in step. draw paints the bitmap through the matrix and, while
 * controls show, the rotated border and four handles. The isTouching methods test the last
 * computed positions, so a caller picks a gesture from them before calling moveBy or
 * scaleAndRotate.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.zaltelio.photo.App;
import com.zaltelio.photo.utils.MatrixUtils;
import com.zaltelio.photo.utils.RectFUtils;

import javax.inject.Inject;

/**
 * Bitmap placed by a Matrix, with a border and four corner handles. bounds is the scaled,
 * unrotated box, and rotation is tracked separately in degrees.
 */
public class Sticker {

    /**
     * Destination rects for the handle icons in canvas coordinates, and also the touch areas the
     * isTouching methods test; drawControls repositions them on every draw.
     */
    private RectF topLeftHandle, bottomLeftHandle, topRightHandle, bottomRightHandle;
    /**
     * Source rects covering whole icon bitmaps, set once in initLayout.
     */
    private Rect topLeftSrc, bottomLeftSrc, topRightSrc, bottomRightSrc;
    private Paint borderPaint;
    /**
     * Cumulative degrees added by scaleAndRotate. The matrix already holds this rotation;
     * drawControls applies it separately to the border and the handles.
     */
    private float rotation = 0;
    private RectF bounds;
    /**
     * Always bounds grown by 25 on each side: it is offset on a move and rebuilt from bounds after
     * a scale.
     */
    private RectF borderRect;

    private Bitmap bitmap;

    @Inject
    StickerIcons resources;

    /**
     * scaleAndRotate refuses any scale that would take the width below 15% of this, so a 400 px
     * sticker can shrink to no less than 60 px.
     */
    private float initialWidth;
    /**
     * Maps bitmap pixels to canvas pixels. Every change is post-multiplied, so each new step
     * applies in canvas coordinates after all earlier ones.
     */
    private Matrix matrix;
    private boolean showControls = true;
    /**
     * getBitmapPaint returns this same object, so changes a caller makes show on the next draw.
     */
    private Paint bitmapPaint;
    /**
     * Read only by initLayout, for the centre and the size limit.
     */
    private RectF frame;

    public Sticker(Bitmap bitmap, RectF frame) {
        this.bitmap = bitmap;
        this.frame = frame;

        // Fills resources. This must happen before any use of resources below.
        App.getAppComponent().inject(this);

        bitmapPaint = new Paint();
        // Copies the shared border paint, so alpha changes here leave the shared paint untouched.
        borderPaint = new Paint(resources.getBorderPaint());

        initLayout();
    }

    private void initLayout() {
        // Fits the bitmap to at most half the frame width and keeps its aspect ratio. For example,
        // a 1000×500 bitmap in an 800 px frame becomes 400×200. A bitmap width of 0 throws
        // ArithmeticException.
        int fitWidth = Math.min(bitmap.getWidth(), (int) frame.width() >> 1);
        // Multiplies before dividing so the ratio survives integer truncation: 400 * 500 / 1000 =
        // 200, whereas 500 / 1000 would give 0 first.
        int fitHeight = fitWidth * bitmap.getHeight() / bitmap.getWidth();

        // fitWidth / 2 is integer division, so an odd size is off centre by half a pixel.
        float left = frame.centerX() - fitWidth / 2;
        float top = frame.centerY() - fitHeight / 2;
        float right = left + fitWidth;
        float bottom = top + fitHeight;

        // Init bounds
        bounds = new RectF(left, top, right, bottom);

        matrix = new Matrix();
        matrix.postTranslate(bounds.left, bounds.top);
        // Scaling about bounds.left/top after the translate keeps that corner in place while the
        // bitmap shrinks to fitWidth×fitHeight.
        matrix.postScale(fitWidth / (float) bitmap.getWidth(), fitHeight / (float) bitmap.getHeight(), bounds.left, bounds.top);

        // Set initial width
        initialWidth = bounds.width();

        borderRect = new RectF(bounds);
        expandBorder();

        // Set border sources
        topRightSrc = new Rect(0, 0, resources.getTopLeftIcon().getWidth(), resources.getTopLeftIcon().getHeight());
        topLeftSrc = new Rect(0, 0, resources.getBottomRightIcon().getWidth(), resources.getBottomRightIcon().getHeight());
        bottomRightSrc = new Rect(0, 0, resources.getTopRightIcon().getWidth(), resources.getTopRightIcon().getHeight());
        bottomLeftSrc = new Rect(0, 0, resources.getBottomLeftIcon().getWidth(), resources.getBottomLeftIcon().getHeight());

        // Doubling the halved width rounds an odd icon width down to even, so a 47 px icon gives
        // 46 px square handles.
        int halfHandle = resources.getTopLeftIcon().getWidth() / 2;
        int touchInc = halfHandle * 2;

        // All handles start at the canvas origin and get their real places only in drawControls,
        // so a hit test before the first draw checks that top-left box.
        topLeftHandle = new RectF(0, 0, touchInc, touchInc);
        bottomRightHandle = new RectF(0, 0, touchInc, touchInc);
        bottomLeftHandle = new RectF(0, 0, touchInc, touchInc);
        topRightHandle = new RectF(0, 0, touchInc, touchInc);
    }

    /**
     * Places the border 25 px outside bounds on every side.
     */
    private void expandBorder() {
        borderRect.left -= 25;
        borderRect.right += 25;
        borderRect.top -= 25;
        borderRect.bottom += 25;
    }

    /**
     * Only the border changes; the bitmap and handle icons draw the same either way.
     */
    public void setActive(boolean active) {
        if (active) {
            borderPaint.setAlpha(255);
        } else {
            // Restores every setting of the shared paint, not only its alpha.
            borderPaint.set(resources.getBorderPaint());
        }
    }

    /**
     * The matrix, bounds and border must move together. The handles follow on the next draw.
     */
    public void moveBy(float moveX, float moveY) {
        // Because this is a post-translate, the move is in screen pixels whatever scale or
        // rotation the matrix already holds.
        matrix.postTranslate(moveX, moveY);
        bounds.offset(moveX, moveY);
        borderRect.offset(moveX, moveY);

        // Logs on every move event.
        Log.i("Sticker", "Move: " + "\nX = " + MatrixUtils.getTranslateX(matrix) + "\nY = " + MatrixUtils.getTranslateY(matrix));
    }

    /**
     * dx and dy are the drag of the bottom-right handle. The scale is the ratio of that handle's
     * distances from the centre after and before the drag. The rotation is the signed angle
     * between those two vectors.
     */
    public void scaleAndRotate(float dx, float dy) {
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();

        // The handle's centre as set by the last draw, or by an earlier call of this method.
        float prevX = bottomRightHandle.centerX();
        float prevY = bottomRightHandle.centerY();

        float x1 = prevX - centerX;
        float y1 = prevY - centerY;

        float x2 = prevX + dx - centerX;
        float y2 = prevY + dy - centerY;

        float d1 = (float) Math.sqrt(x1 * x1 + y1 * y1);
        float d2 = (float) Math.sqrt(x2 * x2 + y2 * y2);

        // For example, a handle 100 px right of centre dragged 25 px further right gives d1 = 100,
        // d2 = 125 and a scale of 1.25.
        float scale = d2 / d1;

        // Limit image size
        if (bounds.width() * scale / initialWidth < 0.15f) {
            return;
        }

        // Scale
        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        RectFUtils.scaleRect(bounds, scale);

        // The border is rebuilt rather than scaled, so its margin stays 25 px at any size.
        borderRect.set(bounds);
        expandBorder();

        bottomRightHandle.offsetTo(borderRect.right - 30, borderRect.bottom - 30);
        topLeftHandle.offsetTo(borderRect.left - 30, borderRect.top - 30);

        float dot = x1 * x2 + y1 * y2;
        // For example, (100, 0) dragged to (0, 100) gives a dot product of 0, a cosine of 0 and a
        // 90 degree angle.
        float cosAngle = dot / (d1 * d2);

        // acos is only defined for values within [-1, 1]
        if (cosAngle > 1 || cosAngle < -1) {
            return;
        }

        float cross = x1 * y2 - x2 * y1;
        // A zero cross product counts as negative.
        int sign = cross > 0 ? 1 : -1;

        float newAngle = (float) Math.toDegrees(Math.acos(cosAngle));
        newAngle *= sign;

        // Rotate
        rotation += newAngle;
        matrix.postRotate(newAngle, bounds.centerX(), bounds.centerY());

        RectFUtils.rotateRect(bottomRightHandle, bounds.centerX(), bounds.centerY(), rotation);
        RectFUtils.rotateRect(topLeftHandle, bounds.centerX(), bounds.centerY(), rotation);

        Log.i("Sticker", "Scale = " + MatrixUtils.getScale(matrix) + "\nAngle = " + MatrixUtils.getRotation(matrix));
    }

    public void draw(Canvas canvas) {
        // The bitmap is drawn first so the controls sit on top of it.
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (showControls) {
            drawControls(canvas);
        }
    }

    private void drawControls(Canvas canvas) {
        // save and restore confine the rotation to the border. The handles are drawn on the
        // unrotated canvas, at positions that are rotated themselves.
        canvas.save();
        // The canvas rotates only the drawn border. borderRect itself stays axis-aligned.
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());

        canvas.drawRect(borderRect, borderPaint);

        canvas.restore();

        // The width is cast and then halved, so 46.0 gives 23.
        int halfHandle = (int) topLeftHandle.width() >> 1;

        // The handles are re-centred on the border corners each frame and then rotated, so hit
        // tests match the last drawn positions.
        topLeftHandle.offsetTo(borderRect.left - halfHandle, borderRect.top - halfHandle);
        bottomRightHandle.offsetTo(borderRect.right - halfHandle, borderRect.bottom - halfHandle);
        topRightHandle.offsetTo(borderRect.right - halfHandle, borderRect.top - halfHandle);
        bottomLeftHandle.offsetTo(borderRect.left - halfHandle, borderRect.bottom - halfHandle);

        RectFUtils.rotateRect(topLeftHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectFUtils.rotateRect(topRightHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectFUtils.rotateRect(bottomRightHandle, borderRect.centerX(), borderRect.centerY(), rotation);
        RectFUtils.rotateRect(bottomLeftHandle, borderRect.centerX(), borderRect.centerY(), rotation);

        // A null paint draws the icons with default settings, so the border's alpha never reaches
        // them.
        canvas.drawBitmap(resources.getTopLeftIcon(), topLeftSrc, topLeftHandle, null);
        canvas.drawBitmap(resources.getTopRightIcon(), topRightSrc, topRightHandle, null);
        canvas.drawBitmap(resources.getBottomRightIcon(), bottomRightSrc, bottomRightHandle, null);
        canvas.drawBitmap(resources.getBottomLeftIcon(), bottomLeftSrc, bottomLeftHandle, null);
    }

    /**
     * Tests against the unrotated bounds.
     */
    public boolean isTouchingBody(MotionEvent event) {
        return bounds.contains(event.getX(), event.getY());
    }

    /**
     * The handle tests use the positions from the last drawControls call, so while controls are
     * hidden the handles keep the places they were last drawn.
     */
    public boolean isTouchingTopLeft(MotionEvent event) {
        return topLeftHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchingBottomRight(MotionEvent event) {
        return bottomRightHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchingBottomLeft(MotionEvent event) {
        return bottomLeftHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchingTopRight(MotionEvent event) {
        return topRightHandle.contains(event.getX(), event.getY());
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }

    /**
     * With controls off, draw skips drawControls, so the handle rects stop updating.
     */
    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }
}
