package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.core.enums.EditorTool;

/**
 * Tilt-shift view. TiltShiftViewState logs and replays each change sent to it.
 */
public interface TiltShiftView
        extends MvpView {
    void onTiltShiftChanged(EditorTool tiltShiftTool);
}
