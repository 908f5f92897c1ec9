package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.TextData;

/**
 * Text editing view. TextViewState records each of these calls and replays them to views.
 */
public interface TextView
        extends MvpView {
    void addText(TextData text);

    /**
     * The message is passed as an int resource id and is forwarded unchanged.
     */
    void showToastMessage(int messageRes);
}
