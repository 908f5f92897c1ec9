/*
 * Hosts FontsFragment as a child and passes on the font tapped there. FontsFragment calls
 * onFontPicked on this dialog. That method looks for an OnFontPickedListener on the parent
 * fragment first, then on the activity, and then dismisses the dialog. The font list is injected
 * in onCreate through the app component.
 */
package com.zaltelio.photo.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltelio.photo.App;
import com.zaltelio.photo.R;
import com.zaltelio.photo.models.Font;
import com.zaltelio.photo.ui.fragments.FontsFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the fonts in FontsFragment and hands the one picked there to the fragment or activity that
 * implements OnFontPickedListener.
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle(R.string.pick_font);
        View view = inflater.inflate(R.layout.dialog_font_picker, container, false);
        // The child is added only on first creation. After recreation the child fragment manager
        // restores FontsFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fontsContainer, new FontsFragment())
                    .commit();
        }
        return view;
    }

    /** The font tapped in FontsFragment. */
    public void onFontPicked(Font font) {
        // If neither the parent fragment nor the activity implements the listener, this cast
        // throws.
        OnFontPickedListener listener = getParentFragment() instanceof OnFontPickedListener
                ? (OnFontPickedListener) getParentFragment()
                : (OnFontPickedListener) getActivity();
        listener.onFontPicked(font);
        dismiss();
    }
}
