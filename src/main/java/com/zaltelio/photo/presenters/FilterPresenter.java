/*
 * Presenter for EmptyView with no members; it only binds to that view.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.mvp.views.editor.EmptyView;

public class FilterPresenter extends MvpPresenter<EmptyView> {
}
