/*
 * Lists frames and reacts to a pick. The constructor injects, then sends the frame list to the
 * view. onFrameSelected loads the picked item's resource as a Bitmap through BitmapUtils and
 * passes that bitmap to the view.
 */
package com.zaltelio.photo.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.mvp.views.editor.FrameView;
import com.zaltelio.photo.models.FrameItem;
import com.zaltelio.photo.utils.BitmapUtils;

import java.util.List;

import dagger.Lazy;

public class FramePresenter extends MvpPresenter <FrameView> {
    Lazy<List<FrameItem>> frames;

    public FramePresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupAdapter(frames.get());
    }

    public void onFrameSelected(Context context, FrameItem item) {
        Bitmap bm = BitmapUtils.loadBitmap(context, item.getResId());
        getViewState().onFrameChanged(bm);
    }
}
