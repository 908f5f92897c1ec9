/*
 * Collects a text, a colour and a font, and asks the presenter to add the text to the image. The
 * colour and font pickers are dialogs shown in the child fragment manager. This fragment takes
 * their results through the picker listeners and keeps the last choices in two fields. The
 * presenter checks the text, then calls either addText, which passes the TextData to the editor,
 * or showToastMessage with a message resource.
 */
package com.zaltelio.photo.ui.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.TextView;
import com.zaltelio.photo.models.Font;
import com.zaltelio.photo.models.TextData;
import com.zaltelio.photo.presenters.TextPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;
import com.zaltelio.photo.ui.dialogs.ColorPickerDialog;
import com.zaltelio.photo.ui.dialogs.FontPickerDialog;
import com.zaltelio.photo.utils.ActionBarUtils;

import butterknife.ButterKnife;

/**
 * The text typed is added over the image, in the colour and font picked last.
 */
public class TextFragment extends MvpAppCompatFragment implements TextView,
        ColorPickerDialog.OnColorPickedListener, FontPickerDialog.OnFontPickedListener {

    TextPresenter mPresenter;

    EditText mEditText;

    /**
     * White and the default typeface are used until a picker answers.
     */
    private int mTextColor = Color.WHITE;
    private Typeface mTypeface = Typeface.DEFAULT;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ButterKnife.bind(this, view);
        ActionBarUtils.setTitleRes(R.string.text, getActivity());
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.TEXT);
        return view;
    }

    void onClickAddText() {
        // The text is read at tap time. An empty string is left to the presenter, which shows the
        // text_is_empty message and adds nothing.
        mPresenter.addText(mEditText.getText().toString(), mTypeface, mTextColor);
    }

    void onClickTextColorButton() {
        // No tag is given, and each tap makes a new dialog.
        new ColorPickerDialog().show(getChildFragmentManager(), null);
    }

    void onClickTextButton() {
        new FontPickerDialog().show(getChildFragmentManager(), null);
    }

    @Override
    public void onColorPicked(int color) {
        mTextColor = color;
    }

    @Override
    public void onFontPicked(Font font) {
        // Only the typeface is kept; later text uses it until another font is picked.
        mTypeface = font.getTypeface();
    }

    @Override
    public void addText(TextData text) {
        ((EditorActivity) getActivity()).getEditor().addText(text);
    }

    @Override
    public void showToastMessage(int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
    }
}
