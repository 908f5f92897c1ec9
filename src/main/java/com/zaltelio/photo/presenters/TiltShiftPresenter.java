/*
 * Passes the chosen tilt-shift tool straight to the view's onTiltShiftChanged without keeping any
 * state.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.TiltShiftView;

public class TiltShiftPresenter extends MvpPresenter<TiltShiftView> {

    public void changeTiltShift(EditorTool editorTool) {
        getViewState().onTiltShiftChanged(editorTool);
    }
}
