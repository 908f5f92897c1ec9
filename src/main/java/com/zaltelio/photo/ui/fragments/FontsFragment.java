/*
 * Lists the fonts, each row showing the font's name set in that font's typeface. The presenter
 * fills the list through setupAdapter. A tap goes to the parent FontPickerDialog's onFontPicked,
 * so this fragment only works as that dialog's child.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.mvp.views.editor.OverlaysView;
import com.zaltelio.photo.models.Font;
import com.zaltelio.photo.presenters.ItemListPresenter;
import com.zaltelio.photo.ui.dialogs.FontPickerDialog;

import java.util.List;

/**
 * The fonts, each named in its own typeface; the one tapped goes to FontPickerDialog, which shows
 * this fragment.
 */
public class FontsFragment extends MvpAppCompatFragment implements OverlaysView {

    ItemListPresenter presenter;

    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so it is cast and returned as the whole
        // view.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_fonts, container, false);
        return mRecyclerView;
    }

    @Override
    public void setupAdapter(List<Font> fonts) {
        // Rows use the text item layout, whose root must be a TextView for these casts to work.
        mRecyclerView.setAdapter(new ItemsAdapter<>(fonts, R.layout.item_text,
                (view, font) -> {
                    ((TextView) view).setText(font.getName());
                    ((TextView) view).setTypeface(font.getTypeface());
                },
                font -> ((FontPickerDialog) getParentFragment()).onFontPicked(font)));
    }
}
