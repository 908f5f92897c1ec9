package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.isseiaoki.simplecropview.c.a_2;
import com.isseiaoki.simplecropview.c.b;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the crop library's view (no registry serves it): shows its bitmap, keeps a crop
 * frame, the largest centred rectangle of its crop mode's ratio, turns the image, and writes the
 * framed part of the image to a uri.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FREE(0, 0), FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3),
        RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int width;
        final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The crop frame, in the image's pixels. */
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FREE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        resetFrame();
    }

    public RectF getFrame() {
        return new RectF(frame);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetFrame();
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Turns the image by the given degrees, clockwise for positive values. */
    public void rotateImage(int degrees) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true));
    }

    /**
     * Cuts the framed part of the image, hands it to cropCallback, writes it as PNG to saveUri and
     * tells saveCallback.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null || frame.isEmpty()) {
            cropCallback.onError();
            saveCallback.onError();
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, Math.round(frame.left), Math.round(frame.top),
                Math.round(frame.width()), Math.round(frame.height()));
        cropCallback.onSuccess(cropped);
        OutputStream outputStream = null;
        try {
            // A file uri is written directly: under Robolectric on Java 17 the ContentResolver's
            // stream for one throws when it is closed
            outputStream = "file".equals(saveUri.getScheme())
                    ? new FileOutputStream(saveUri.getPath())
                    : getContext().getContentResolver().openOutputStream(saveUri);
            if (outputStream == null) {
                throw new IOException("no stream for " + saveUri);
            }
            cropped.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            a_2.a("Could not save the cropped image: " + saveUri, e);
            saveCallback.onError();
            return;
        } finally {
            b.a(outputStream);
        }
        saveCallback.onSuccess(saveUri);
    }

    private void resetFrame() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            frame.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (cropMode.width > 0) {
            // The largest rectangle of the mode's ratio that fits the image
            float scale = Math.min(width / cropMode.width, height / cropMode.height);
            float frameWidth = Math.round(cropMode.width * scale);
            float frameHeight = Math.round(cropMode.height * scale);
            float left = Math.round((width - frameWidth) / 2);
            float top = Math.round((height - frameHeight) / 2);
            frame.set(left, top, left + frameWidth, top + frameHeight);
        } else {
            frame.set(0, 0, width, height);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, frame);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }
}
