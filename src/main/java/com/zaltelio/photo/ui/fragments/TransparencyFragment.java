/*
 * Sets the opacity of the overlay paint as a percent on a seek bar. The paint comes in the
 * arguments under "paint", and the presenter is built from the same bundle. Each move of the bar
 * goes to the presenter, which answers through onTransparencyChanged with the text to show, and
 * the editor then redraws its overlay. Apply and cancel tell the presenter to keep or restore the
 * value, then pop this fragment off the back stack.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.EditorPresenter;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.TransparencyView;
import com.zaltelio.photo.models.ParcelablePaint;
import com.zaltelio.photo.presenters.TransparencyPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.utils.ActionBarUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import butterknife.ButterKnife;

/**
 * Sets the overlay's transparency, in percent, on the paint given in the arguments under "paint";
 * apply keeps it, cancel gives back the one it had.
 */
public class TransparencyFragment extends MvpAppCompatFragment implements TransparencyView {

    TransparencyPresenter mPresenter;

    DiscreteSeekBar mSeekBar;
    TextView mCurrentValueTextView;

    public TransparencyPresenter provideTransparencyPresenter() {
        // Built from the arguments, so the "paint" entry must be in them before the presenter is
        // made.
        return new TransparencyPresenter(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transparency, container, false);
        ButterKnife.bind(this, view);
        ParcelablePaint paint = getArguments().getParcelable("paint");
        // Alpha runs from 0 to 255, so dividing by 2.55 gives a percent. Alpha 200 gives 78.4,
        // shown as 78, and 255 gives 100.
        mSeekBar.setProgress(Math.round(paint.getPaint().getAlpha() / 2.55f));
        mCurrentValueTextView.setText(mSeekBar.getProgress() + "%");
        // The listener is attached only after the starting progress is set, so that setting never
        // reaches the presenter.
        mSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Every change is forwarded, whether or not fromUser is set.
                mPresenter.setTransparency(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        ActionBarUtils.setTitleRes(R.string.transparency, getActivity());
        getEditor().setTool(EditorTool.TRANSPARENCY);
        return view;
    }

    private EditorPresenter getEditor() {
        return ((EditorActivity) getActivity()).getEditor();
    }

    @Override
    public void onTransparencyChanged(String text) {
        mCurrentValueTextView.setText(text);
        // The editor updates its overlay after each change, so the new alpha shows at once.
        getEditor().updateOverlay();
    }

    void onClickApply() {
        mPresenter.applyTransparency();
        // Popping the back stack returns to the screen that opened this one.
        getFragmentManager().popBackStack();
    }

    void onClickCancel() {
        // Restores the alpha the paint had when the presenter was made. In the tests, alpha 200
        // set to 50% (127) goes back to 200.
        mPresenter.resetTransparency();
        getFragmentManager().popBackStack();
    }
}
