/*
 * Defines the calls a presenter makes to push editor state onto the screen. Frame and overlay
 * bitmaps arrive with the matrices that place them, and adjustments and filters arrive as paints.
 * Drawing arrives either as a paint with a path or as a list of brush strokes. Spotlight and
 * vignette shapes, text and sticker lists, the active tool and whether the original image is
 * visible are each delivered through a separate method.
 */
package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.CircleSpotlight;
import com.zaltelio.photo.core.editor.RectSpotlight;
import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.List;

/**
 * Package-private, so only types in com.zaltelio.photo.core can use it. It extends Moxy's
 * MvpView, so it is driven as the view of a presenter.
 */
interface EditorView extends MvpView {

    void onFrameChanged(Bitmap bitmap, Matrix matrix);

    void onOverlayChanged(Bitmap bitmap, Matrix matrix, Paint paint);

    void onStraightenTransformChanged(Matrix matrix);

    void onImageAdjusted(Paint paint);

    /**
     * Overloaded with the variant that takes a list of strokes; the argument types choose which
     * one is called at compile time.
     */
    void updateDrawing(Paint paint, Path path);

    void onLinearTiltShiftUpdated(RectSpotlight tiltShift);

    void onRadialTiltShiftUpdated(CircleSpotlight tiltShift);

    void onVignetteUpdated(VignetteOverlay vignette);

    void onToolChanged(EditorTool tool);

    void onTextAdded(List<TextSticker> texts);

    void showOriginalImage(boolean visible);

    void updateView();

    void onApplyChanges();

    void onFilterChanged(Paint paint);

    void onStickerAdded(List<Sticker> stickers);

    void updateDrawing(List<BrushStroke> strokes);

    /**
     * Receives the bitmap together with its placement matrix and a rectangle.
     */
    void setupImage(Bitmap bitmap, Matrix matrix, RectF rect);
}
