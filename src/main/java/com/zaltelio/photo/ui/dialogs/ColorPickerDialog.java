/*
 * Shows colour swatches in a RecyclerView and reports the tapped colour to the parent fragment.
 * ColorPickerDialogPresenterBinder supplies the presenter, and setupColors fills the list with the
 * colour options. Each option holds a colour resource. It is resolved to a colour int twice: once
 * to paint the swatch and once for the value the listener receives.
 */
package com.zaltelio.photo.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.mvp.views.editor.ColorsView;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.presenters.ColorPickerPresenter;
import com.zaltelio.photo.ui.fragments.ItemsAdapter;

import java.util.List;

/**
 * The colours to pick from; the one tapped goes to the parent fragment, which implements
 * OnColorPickedListener.
 */
public class ColorPickerDialog extends MvpAppCompatDialogFragment implements ColorsView {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    ColorPickerPresenter mPresenter;

    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is already set at this point, because DialogFragment creates the dialog
        // before it asks for the view.
        getDialog().setTitle(R.string.pick_color);
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.dialog_color_picker, container,
                false);
        return mRecyclerView;
    }

    @Override
    public void setupColors(List<ColorOption> colors) {
        // The parent fragment must implement OnColorPickedListener, or the cast fails. It is told
        // the resolved colour int before the dialog is dismissed.
        mRecyclerView.setAdapter(new ItemsAdapter<>(colors, R.layout.item_color,
                (view, color) -> view.setBackgroundColor(
                        ContextCompat.getColor(getContext(), color.getColorRes())),
                color -> {
                    ((OnColorPickedListener) getParentFragment()).onColorPicked(
                            ContextCompat.getColor(getContext(), color.getColorRes()));
                    dismiss();
                }));
    }
}
