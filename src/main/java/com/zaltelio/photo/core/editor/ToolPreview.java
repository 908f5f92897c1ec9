/*
 * Pairs an EditorTool with a preview Bitmap, both set at construction; only the bitmap can be read
 * back.
 */
package com.zaltelio.photo.core.editor;

import android.graphics.Bitmap;

import com.zaltelio.photo.core.enums.EditorTool;

public class ToolPreview {

    private Bitmap bitmap;
    private EditorTool tool;

    public ToolPreview(EditorTool tool, Bitmap bitmap) {
        this.tool = tool;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
