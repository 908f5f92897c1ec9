/*
 * Builds, from one Context, the border paint and the four handle bitmaps that stickers draw. The
 * stroke width and dash lengths are multiplied by the display density: at density 3, the stroke is
 * 6 px with 24 px dashes and 12 px gaps. The getters return the same objects every time, so a
 * change to the returned paint reaches every later copy.
 */
package com.zaltelio.photo.core.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.zaltelio.photo.R;
import com.zaltelio.photo.utils.BitmapUtils;

/**
 * What every sticker and text sticker draws around itself: the shared border paint, half
 * transparent until the sticker is active, and the four corner handle bitmaps.
 */
public class StickerIcons {
    private final Paint borderPaint;
    private final Bitmap topLeftIcon;
    private final Bitmap topRightIcon;
    private final Bitmap bottomLeftIcon;
    private final Bitmap bottomRightIcon;

    public StickerIcons(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{8 * density, 4 * density}, 0));
        // The icons are decoded here, once, when the object is built.
        topLeftIcon = BitmapUtils.loadBitmap(context, R.drawable.ic_handle_top_left);
        topRightIcon = BitmapUtils.loadBitmap(context, R.drawable.ic_handle_top_right);
        bottomLeftIcon = BitmapUtils.loadBitmap(context, R.drawable.ic_handle_bottom_left);
        bottomRightIcon = BitmapUtils.loadBitmap(context, R.drawable.ic_handle_bottom_right);
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Bitmap getTopLeftIcon() {
        return topLeftIcon;
    }

    public Bitmap getTopRightIcon() {
        return topRightIcon;
    }

    public Bitmap getBottomLeftIcon() {
        return bottomLeftIcon;
    }

    public Bitmap getBottomRightIcon() {
        return bottomRightIcon;
    }
}
