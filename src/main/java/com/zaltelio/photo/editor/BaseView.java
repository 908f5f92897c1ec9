/*
 * View contract with no methods of its own beyond those of MvpView.
 */
package com.zaltelio.photo.editor;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
}
