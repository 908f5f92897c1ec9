/*
 * A single call that hands the view a transparency value as text.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;

public interface TransparencyView extends MvpView {
    void onTransparencyChanged(String text);
}
