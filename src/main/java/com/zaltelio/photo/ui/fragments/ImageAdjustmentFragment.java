/*
 * One image adjustment, chosen by the EditorTool in the arguments, driven by a single seek bar.
 * The presenter is built from those arguments and is asked to update the toolbar on creation. It
 * receives every seek bar value through onValueChanged. The toolbar texts, the seek bar range, the
 * editor tool and each resulting value reach the fragment through the EditorToolsView calls. Each
 * on...Changed call passes its value to the matching setting of the editor reached through
 * EditorActivity.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.EditorToolsView;
import com.zaltelio.photo.presenters.ImageAdjustmentPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * One adjustment, the tool given in the arguments under "command", changed with a seek bar.
 */
public class ImageAdjustmentFragment extends MvpAppCompatFragment implements EditorToolsView {

    ImageAdjustmentPresenter mPresenter;

    private DiscreteSeekBar mSeekBar;

    /** The fragment that adjusts the image with that tool. */
    public static ImageAdjustmentFragment newInstance(EditorTool tool) {
        // The tool is stored as a Serializable under "command". It stays in the fragment's
        // arguments across recreation, and provideImageAdjustmentPresenter passes those same
        // arguments to the presenter.
        Bundle arguments = new Bundle();
        arguments.putSerializable("command", tool);
        ImageAdjustmentFragment fragment = new ImageAdjustmentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ImageAdjustmentPresenter provideImageAdjustmentPresenter() {
        return new ImageAdjustmentPresenter(getArguments());
    }

    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the MVP base class has set up mPresenter; it runs
        // once per fragment instance, before any view exists.
        mPresenter.updateToolbar();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_adjustment, container, false);
        mSeekBar = view.findViewById(R.id.seek_bar_adjustment);
        mSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The fromUser flag is ignored, so every change the seek bar reports reaches the
                // presenter.
                mPresenter.onValueChanged(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void changeToolbarTitle(int title) {
        ActionBarUtils.setTitleRes(title, getActivity());
    }

    @Override
    public void changeToolbarSubtitle(int subtitle) {
        ActionBarUtils.setSubtitleRes(subtitle, getActivity());
    }

    /**
     * The six change callbacks only forward their value to the matching editor setting; straighten
     * goes to changeTransform as an angle.
     */
    @Override
    public void onBrightnessChanged(int brightness) {
        getEditor().changeBrightness(brightness);
    }

    @Override
    public void onContrastChanged(int contrast) {
        getEditor().changeContrast(contrast);
    }

    @Override
    public void onSaturationChanged(int saturation) {
        getEditor().changeSaturation(saturation);
    }

    @Override
    public void onWarmthChanged(int warmth) {
        getEditor().changeWarmth(warmth);
    }

    @Override
    public void onStraightenTransformChanged(int angle) {
        getEditor().changeTransform(angle);
    }

    @Override
    public void onVignetteChanged(int vignette) {
        getEditor().changeVignette(vignette);
    }

    @Override
    public void setEditorTool(EditorTool editorTool) {
        getEditor().setTool(editorTool);
    }

    @Override
    public void setSeekBarValues(int min, int max, int progress) {
        // The range is set before the progress, so the new progress is checked against the new
        // bounds rather than the old ones.
        mSeekBar.setMin(min);
        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
    }
}
