/*
 * Drives the adjustment screen for one editing tool read from saved state. The constructor fixes
 * the tool and configures the seek bar. updateToolbar sends a subtitle, title and tool to the
 * view, and onValueChanged routes each seek-bar value to the view method for the current tool. All
 * of these switch on the same tool field, which is assigned only in the constructor.
 */
package com.zaltelio.photo.presenters;

import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.EditorToolsView;

public class ImageAdjustmentPresenter extends MvpPresenter <EditorToolsView> {

    private EditorTool tool = EditorTool.NONE;

    /**
     * savedState must be non-null and hold an EditorTool under "command". Otherwise tool ends up
     * null and the switch in configureSeekBar throws a NullPointerException.
     */
    public ImageAdjustmentPresenter(Bundle savedState) {
        tool = (EditorTool) savedState.getSerializable("command");
        assert tool != null;
        Log.i("ImageAdjustment", "Current tool = " + tool.name());
        configureSeekBar();
    }

    public void updateToolbar() {
        // Only six tools set a subtitle: VIGNETTE, the horizontal and vertical transforms and any
        // other tool make no subtitle call. The title and tool are still sent after the switch in
        // every case.
        switch (tool) {
            case FILTERS:
                getViewState().changeToolbarSubtitle(R.string.intensity);
                break;
            case BRIGHTNESS:
                getViewState().changeToolbarSubtitle(R.string.brightness);
                break;
            case CONTRAST:
                getViewState().changeToolbarSubtitle(R.string.contrast);
                break;
            case SATURATION:
                getViewState().changeToolbarSubtitle(R.string.saturation);
                break;
            case WARMTH:
                getViewState().changeToolbarSubtitle(R.string.warmth);
                break;
            case TRANSFORM_STRAIGHTEN:
                getViewState().changeToolbarSubtitle(R.string.transform_straighten);
                break;
        }
        getViewState().changeToolbarTitle(getToolbarTitle());
        getViewState().setEditorTool(tool);
    }

    // Title resource chosen by the tool; all other tools share the adjust title
    private int getToolbarTitle() {
        switch (tool) {
            case FILTERS:
                return R.string.filters;

            case VIGNETTE:
                return R.string.vignette;

            case TRANSFORM_STRAIGHTEN:
                return R.string.transform;

            default:
                return R.string.adjust;
        }
    }

    public void onValueChanged(int value) {
        // For example, with tool CONTRAST a value of 40 reaches onContrastChanged(40). The three
        // transform tools share onStraightenTransformChanged, and FILTERS or any other unlisted
        // tool ignores the value.
        switch (tool) {
            case BRIGHTNESS:
                getViewState().onBrightnessChanged(value);
                break;
            case CONTRAST:
                getViewState().onContrastChanged(value);
                break;
            case SATURATION:
                getViewState().onSaturationChanged(value);
                break;
            case WARMTH:
                getViewState().onWarmthChanged(value);
                break;
            case TRANSFORM_HORIZONTAL:
            case TRANSFORM_VERTICAL:
            case TRANSFORM_STRAIGHTEN:
                getViewState().onStraightenTransformChanged(value);
                break;
            case VIGNETTE:
                getViewState().onVignetteChanged(value);
                break;
        }
    }

    private void configureSeekBar() {
        // Horizontal, vertical and straighten transforms pass -30, 30, 0, VIGNETTE passes -100,
        // 100, 70, and every other tool, FILTERS included, passes -100, 100, 0.
        switch (tool) {
             case TRANSFORM_STRAIGHTEN:
                 getViewState().setSeekBarValues(-30, 30, 0);
                 break;
            case VIGNETTE:
                getViewState().setSeekBarValues(-100, 100, 70);
                break;
             case TRANSFORM_HORIZONTAL:
                 getViewState().setSeekBarValues(-30, 30, 0);
                 break;
             case TRANSFORM_VERTICAL:
                 getViewState().setSeekBarValues(-30, 30, 0);
                 break;
             default:
                getViewState().setSeekBarValues(-100, 100, 0);
        }
    }
}
