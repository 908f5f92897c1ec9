package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.core.enums.EditorTool;

/**
 * Tilt-shift view. TiltShiftPresenter logs and replays each change sent to it.
 */
public interface TiltShiftView
        extends MvpView {
    void onTiltShiftChanged(EditorTool tiltShiftTool);
}
