/*
 * Turns the entered text, typeface and color into a TextData for the view, or shows a toast when
 * the text is empty. A null text throws, since isEmpty is called on it directly.
 */
package com.zaltelio.photo.presenters;

import android.graphics.Typeface;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.R;
import com.zaltelio.photo.models.TextData;
import com.zaltelio.photo.mvp.views.editor.TextView;

public class TextPresenter extends MvpPresenter<TextView> {

    public void addText(String text, Typeface typeface, int textColor) {
        if (!text.isEmpty()) {
            TextData textData = new TextData(text, typeface, textColor);
            getViewState().addText(textData);
        } else {
            getViewState().showToastMessage(R.string.text_is_empty);
        }
    }
}
