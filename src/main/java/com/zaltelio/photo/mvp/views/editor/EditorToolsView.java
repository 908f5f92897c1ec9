/*
 * Declares the calls a presenter makes to drive the editor tools screen: toolbar title and
 * subtitle, one integer per image adjustment, the active tool, and the seek bar range with its
 * position.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.core.enums.EditorTool;

public interface EditorToolsView extends MvpView {
    void changeToolbarTitle(int title);
    void changeToolbarSubtitle(int subtitle);
    void onBrightnessChanged(int brightness);
    void onContrastChanged(int contrast);
    void onSaturationChanged(int saturation);
    void onWarmthChanged(int warmth);
    void onStraightenTransformChanged(int angle);
    void onVignetteChanged(int vignette);
    void setEditorTool(EditorTool editorTool);
    void setSeekBarValues(int min, int max, int progress);
}
