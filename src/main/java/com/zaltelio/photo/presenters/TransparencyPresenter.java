/*
 * Edits the alpha of the Paint taken from the "paint" bundle entry and keeps its starting alpha so
 * it can be reset. A percent converts to alpha by multiplying by 2.55; for example, 40% gives
 * round(102.0) = 102. Reset shows the stored alpha converted back to a percent.
 */
package com.zaltelio.photo.presenters;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.models.ParcelablePaint;
import com.zaltelio.photo.mvp.views.editor.TransparencyView;

public class TransparencyPresenter extends MvpPresenter<TransparencyView> {

    private Paint paint;
    private final int alpha;

    public TransparencyPresenter(Bundle bundle) {
        ParcelablePaint parcelablePaint = bundle.getParcelable("paint");
        if (parcelablePaint != null) {
            paint = parcelablePaint.getPaint();
        }
        alpha = paint.getAlpha();
    }

    public void setTransparency(int percent) {
        // Percent (0..100) to paint alpha (0..255)
        int newAlpha = (int) Math.round(2.55d * percent);
        Log.i("TransparencyChanged", String.valueOf(newAlpha));
        paint.setAlpha(newAlpha);
        getViewState().onTransparencyChanged(formatPercent(percent));
    }

    public void resetTransparency() {
        paint.setAlpha(alpha);
        // Divides by the same factor; for example, an alpha of 128 gives round(50.196) = 50, shown
        // as "50%".
        getViewState().onTransparencyChanged(formatPercent((int) Math.round(alpha / 2.55d)));
    }

    private String formatPercent(int percent) {
        return String.valueOf(percent) + "%";
    }

    public void applyTransparency() {
    }
}
