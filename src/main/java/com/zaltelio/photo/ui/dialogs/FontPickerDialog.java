package com.zaltelio.photo.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zaltelio.photo.App;
import com.zaltelio.photo.R;
import com.zaltelio.photo.models.Font;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the fonts by name and hands the one picked to the fragment or activity that implements
 * OnFontPickedListener.
 */
public class FontPickerDialog extends DialogFragment {

    public interface OnFontPickedListener {
        void onFontPicked(Font font);
    }

    @Inject
    List<Font> fonts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[fonts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fonts.get(i).getName();
        }
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.pick_font)
                .setItems(names, (dialog, which) -> {
                    OnFontPickedListener listener = getParentFragment() instanceof OnFontPickedListener
                            ? (OnFontPickedListener) getParentFragment()
                            : (OnFontPickedListener) getActivity();
                    listener.onFontPicked(fonts.get(which));
                })
                .create();
    }
}
