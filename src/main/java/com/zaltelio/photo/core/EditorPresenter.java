package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The editing logic: the working image and how it fits the view, the tool being edited, applying
 * or cancelling its change, the history that undo walks back, and showing the original.
 */
public class EditorPresenter extends MvpPresenter<EditorView> {

    /** The image as it was opened. */
    private Bitmap original;
    /** The image with every applied change. */
    private Bitmap image;
    /** The images before each applied change, the newest first. */
    private final Deque<Bitmap> history = new ArrayDeque<>();
    /** Fits the image into the view, centred. */
    private final Matrix imageMatrix = new Matrix();
    /** The image's rectangle in the view. */
    private final RectF bounds = new RectF();
    private int viewWidth;
    private int viewHeight;
    private EditorTool tool = EditorTool.NONE;

    public void setImage(Bitmap bitmap) {
        original = bitmap;
        image = bitmap;
        history.clear();
        setupImage(image);
    }

    public void onViewSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        setupImage(image);
    }

    private void setupImage(Bitmap bitmap) {
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        getViewState().setupImage(bitmap, new Matrix(imageMatrix), new RectF(bounds));
    }

    public EditorTool getTool() {
        return tool;
    }

    public void setTool(EditorTool tool) {
        this.tool = tool;
        getViewState().setTool(tool);
    }

    /**
     * Keeps the change of the tool being edited: the image rendered with it becomes the working
     * image, and undo gives back the one before.
     */
    public void applyChanges(Bitmap rendered) {
        history.push(image);
        image = rendered;
        resetTool();
        setupImage(image);
        getViewState().clearView();
    }

    /** Drops the change of the tool being edited. */
    public void cancelChanges() {
        resetTool();
        getViewState().onReset();
    }

    /** Forgets what the tool being edited has drawn over the image. */
    private void resetTool() {
        setTool(EditorTool.NONE);
    }

    /** Gives back the image as it was before the last applied change. */
    public void undo() {
        if (history.isEmpty()) {
            return;
        }
        image = history.pop();
        setupImage(image);
    }

    /** Shows the image as it was opened, without any change, or the edited image again. */
    public void showOriginal(boolean show) {
        setupImage(show ? original : image);
        getViewState().setEnabled(!show);
    }

    /** The image with every applied change, as save, share and the unsaved-changes check take it. */
    public Bitmap getResult() {
        return image;
    }
}
