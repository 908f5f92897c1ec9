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
import com.zaltelio.photo.core.editor.Sticker2;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.List;

/**
 * Package-private, so only types in com.zaltelio.photo.core can use it. It extends Moxy's
 * MvpView, so it is driven as the view of a presenter.
 */
interface EditorView extends MvpView {

    void showImage(Bitmap bitmap, Matrix matrix);

    void showImageWithPaint(Bitmap bitmap, Matrix matrix, Paint paint);

    void setMatrix(Matrix matrix);

    void setPaint(Paint paint);

    void drawPath(Paint paint, Path path);

    void showOverlay(RectSpotlight overlay);

    void showTextOverlay(CircleSpotlight spotlight);

    void showOptions(VignetteOverlay options);

    void setTool(EditorTool tool);

    void showItems(List<TextSticker> items);

    void setEnabled(boolean b);

    void onReset();

    void clearView();

    void setTextPaint(Paint textSticker);

    void showFilters(List<Sticker2> items);

    void showEffects(List<BrushStroke> items);

    void setupImage(Bitmap bitmap, Matrix matrix, RectF rect);
}
