/*
 * Switches the image's tilt-shift between its linear and radial kinds. Each button sends its kind
 * to the presenter, which answers through onTiltShiftChanged, and that passes it on to the editor.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.TiltShiftView;
import com.zaltelio.photo.presenters.TiltShiftPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;

import butterknife.ButterKnife;

/**
 * Tilt-shift: linear or radial, the image blurred outside a band or a circle that touch moves.
 */
public class TiltShiftFragment extends MvpAppCompatFragment implements TiltShiftView {

    TiltShiftPresenter mPresenter;

    /**
     * The tool is set in onCreate and not in onCreateView, so it runs once per fragment instance,
     * not each time only the view is rebuilt. The activity is already attached at that point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.TILT_SHIFT);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tilt_shift, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClickLinear() {
        // The presenter gets the linear kind of EditorTool, not TILT_SHIFT, which names this tool
        // screen as a whole.
        mPresenter.changeTiltShift(EditorTool.TILT_SHIFT_LINEAR);
    }

    void onClickRadial() {
        mPresenter.changeTiltShift(EditorTool.TILT_SHIFT_RADIAL);
    }

    /**
     * The presenter's answer lands here, and the chosen kind is applied to the editor.
     */
    @Override
    public void onTiltShiftChanged(EditorTool tiltShiftTool) {
        ((EditorActivity) getActivity()).getEditor().changeTiltShift(tiltShiftTool);
    }
}
