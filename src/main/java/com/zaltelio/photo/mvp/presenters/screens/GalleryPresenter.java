/*
 * Presenter bound to BaseView that adds no behavior of its own.
 */
package com.zaltelio.photo.mvp.presenters.screens;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.editor.BaseView;

public class GalleryPresenter extends MvpPresenter<BaseView> {

}
