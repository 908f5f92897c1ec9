/*
 * Draws a text string at an anchor point with its own scale and rotation, framed by a border and
 * four corner handle icons. Dragging the bottom-right handle resizes and turns it. The constructor
 * copies text, typeface and colour from TextData and injects the icons before anything reads them,
 * then builds the paints and rects. draw rebuilds textRect from the text bounds each time and
 * drawHandles places the handles from that rect. So the hit tests and scaleAndRotate work on the
 * geometry of the most recent draw.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;

import javax.inject.Inject;

import com.zaltelio.photo.App;
import com.zaltelio.photo.models.TextData;
import com.zaltelio.photo.utils.DensityUtils;
import com.zaltelio.photo.utils.RectFUtils;

public class TextSticker {

    private String text;
    private TextPaint textPaint;
    private Typeface typeface;
    private int color;
    private Paint borderPaint;

    /**
     * Padded box around the text in view coordinates, rebuilt by draw; handles, border and hit
     * tests all derive from it.
     */
    private RectF textRect;
    private Rect textBounds;
    private Rect iconBoundsTopLeft;
    private Rect iconBoundsBottomLeft;
    private Rect iconBoundsTopRight;
    private Rect iconBoundsBottomRight;

    /**
     * Destination rects for the handle icons; they double as touch areas and are repositioned on
     * every drawHandles.
     */
    private RectF topLeftHandle;
    private RectF bottomLeftHandle;
    private RectF topRightHandle;
    private RectF bottomRightHandle;

    @Inject StickerIcons icons;

    /**
     * With CENTER alignment x is the horizontal middle of the text and y its baseline.
     */
    private float x;
    private float y;
    private int alpha = 255;
    private float scale = 1;
    /**
     * Rotation in degrees, accumulated by scaleAndRotate and applied about the centre of textRect.
     */
    private float rotation = 0;


    private boolean showHandles = true;

    public TextSticker(TextData data) {
        this.text = data.getText();
        this.typeface = data.getTypeface();
        this.color = data.getColor();
        App.getAppComponent().inject(this);
        // A copy of the shared border paint, so alpha changes on one sticker leave the paint from
        // StickerIcons untouched.
        this.borderPaint = new Paint(icons.getBorderPaint());
        // Must follow the injection above, since borderPaint and initRects both read icons.
        initPaint();
        initRects();
    }

    private void initRects() {
        textBounds = new Rect();
        textRect = new RectF();
        iconBoundsTopRight = new Rect(0, 0, icons.getTopRightIcon().getWidth(), icons.getTopRightIcon().getHeight());
        iconBoundsTopLeft = new Rect(0, 0, icons.getBottomRightIcon().getWidth(), icons.getBottomRightIcon().getHeight());
        iconBoundsBottomRight = new Rect(0, 0, icons.getBottomLeftIcon().getWidth(), icons.getBottomLeftIcon().getHeight());
        iconBoundsBottomLeft = new Rect(0, 0, icons.getTopLeftIcon().getWidth(), icons.getTopLeftIcon().getHeight());

        int halfOfIconSize = (icons.getTopLeftIcon().getWidth() / 2);
        // Clearing the lowest bit rounds the icon width down to an even size, e.g. 45 becomes 22
        // and then 44, so half of it is a whole pixel.
        float iconSize = (halfOfIconSize << 1);
        topLeftHandle = new RectF(0, 0, iconSize, iconSize);
        bottomRightHandle = new RectF(0, 0, iconSize, iconSize);
        bottomLeftHandle = new RectF(0, 0, iconSize, iconSize);
        topRightHandle = new RectF(0, 0, iconSize, iconSize);
    }


    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        // Text size is 120 dp converted to pixels.
        textPaint.setTextSize(DensityUtils.dpToPx(120));
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void draw(Canvas canvas) {
        // getTextBounds measures around an origin at the start of the baseline with top negative,
        // so the offset moves the box to the anchor. Example: bounds (0,-80,300,20) at x=500
        // become left 350, right 650, spanning y-80 to y+20.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textBounds.offset((int) x - (textBounds.width() >> 1), (int) y);
        // Pads the text box by 25 dp on every side to leave room for the border and handles.
        textRect.set(textBounds.left - DensityUtils.dpToPx(25), textBounds.top - DensityUtils.dpToPx(25), textBounds.right + DensityUtils.dpToPx(25), textBounds.bottom + DensityUtils.dpToPx(25));
        RectFUtils.scaleRect(textRect, scale);
        // save/restore confines the scale and rotation to the text, so the handles drawn next use
        // plain view coordinates.
        canvas.save();
        canvas.scale(scale, scale, textRect.centerX(), textRect.centerY());
        canvas.rotate(rotation, textRect.centerX(), textRect.centerY());
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
        if (showHandles) drawHandles(canvas);
    }

    private void drawHandles(Canvas canvas) {
        // Half of the handle size, used to centre each handle on a corner; e.g. 44 gives 22.
        int halfIconSize = ((int) topLeftHandle.width()) >> 1;
        topLeftHandle.offsetTo(textRect.left - halfIconSize, textRect.top - halfIconSize);
        bottomRightHandle.offsetTo(textRect.right - halfIconSize, textRect.bottom - halfIconSize);
        topRightHandle.offsetTo(textRect.right - halfIconSize, textRect.top - halfIconSize);
        bottomLeftHandle.offsetTo(textRect.left - halfIconSize, textRect.bottom - halfIconSize);

        // Handles are placed on the unrotated corners, then turned about the box centre so icons
        // and hit areas sit where the rotated corners appear.
        RectFUtils.rotateRect(topLeftHandle, textRect.centerX(), textRect.centerY(), rotation);
        RectFUtils.rotateRect(topRightHandle, textRect.centerX(), textRect.centerY(), rotation);
        RectFUtils.rotateRect(bottomRightHandle, textRect.centerX(), textRect.centerY(), rotation);
        RectFUtils.rotateRect(bottomLeftHandle, textRect.centerX(), textRect.centerY(), rotation);

        canvas.save();
        canvas.rotate(rotation, textRect.centerX(), textRect.centerY());
        canvas.drawRect(textRect, borderPaint);
        canvas.restore();
        // Icons are drawn after restore, so the canvas rotation does not turn them; only their
        // positions follow it.
        canvas.drawBitmap(icons.getTopLeftIcon(), iconBoundsTopLeft, topLeftHandle, null);
        canvas.drawBitmap(icons.getTopRightIcon(), iconBoundsBottomLeft, topRightHandle, null);
        canvas.drawBitmap(icons.getBottomRightIcon(), iconBoundsTopRight, bottomRightHandle, null);
        canvas.drawBitmap(icons.getBottomLeftIcon(), iconBoundsBottomRight, bottomLeftHandle, null);
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Returns the live rect, which the next draw repositions.
     */
    public RectF getBottomRightHandle() {
        return bottomRightHandle;
    }

    public void resetBorderAlpha() {
        borderPaint.setAlpha(255);
    }

    public void resetBorder() {
        // Copies every setting back from the shared border paint, undoing any change made to this
        // sticker's copy.
        borderPaint.set(icons.getBorderPaint());
    }

    /**
     * deltaX and deltaY are the bottom-right handle's drag. The scale factor is the ratio of the
     * new to the old distance from the handle to the centre. Example: 100 -> 120 px gives 1.2.
     */
    public void scaleAndRotate(float deltaX, float deltaY) {
        // Vectors from the box centre to the handle centre, before (vx, vy) and after (dx, dy) the
        // drag. Example: (100,0) dragged by (0,100) gives (100,100).
        float centerX = textRect.centerX();
        float centerY = textRect.centerY();
        float cornerX = bottomRightHandle.centerX();
        float cornerY = bottomRightHandle.centerY();
        float vx = cornerX - centerX;
        float vy = cornerY - centerY;
        float dx = cornerX + deltaX - centerX;
        float dy = cornerY + deltaY - centerY;

        float a = (float) Math.sqrt(Math.pow(vx, 2) + Math.pow(vy, 2));
        float b = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

        float scale = b / a;
        this.scale *= scale;
        // A change that would bring the scaled width under 70 px is undone, and rotation is left
        // unchanged too. textRect already holds the old scale.
        if (textRect.width() * scale < 70) {
            this.scale /= scale;
            return;
        }



        // Cosine of the angle between the two vectors from their dot product. In the example it is
        // 10000/(100*141.4), about 0.707, giving 45 degrees.
        double cosb = (vx * dx + vy * dy) / (a * b);
        // Rounding can push the ratio just past ±1, where acos returns NaN. Rotation is then
        // skipped, but the scale above is kept.
        if (cosb > 1 || cosb < -1) return;
        double r = Math.acos(cosb);

        // The sign of the cross product picks the turn direction. With y pointing down, a positive
        // value is a clockwise turn, matching positive Canvas.rotate degrees. In the example,
        // 100*100-0*100 > 0 gives +45.
        float direction = (vx * dy - vy * dx > 0) ? 1 : -1;
        float angle = direction * (float) Math.toDegrees(r);
        this.rotation += angle;
    }

    /**
     * Tests against textRect as of the last draw, in its unrotated form.
     */
    public boolean isTouchOnText(MotionEvent event) {
        return textRect.contains(event.getX(), event.getY());
    }

    public boolean isTouchOnTopLeftHandle(MotionEvent event) {
        return topLeftHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchOnBottomLeftHandle(MotionEvent event) {
        return bottomLeftHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchOnTopRightHandle(MotionEvent event) {
        return topRightHandle.contains(event.getX(), event.getY());
    }

    public boolean isTouchOnBottomRightHandle(MotionEvent event) {
        return bottomRightHandle.contains(event.getX(), event.getY());
    }

    /**
     * When false, draw leaves out the border and icons, but the handle rects keep their last
     * positions for hit tests.
     */
    public void setShowHandles(boolean showHandles) {
        this.showHandles = showHandles;
    }

    public Paint getTextPaint() {
        return textPaint;
    }
}
