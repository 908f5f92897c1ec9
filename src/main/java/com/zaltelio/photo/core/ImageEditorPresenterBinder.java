/*
 * Tells the MVP library how to fill the presenter field of ImageEditorView. Its one binding
 * obtains a local EditorPresenter through the view and assigns it to the view's presenter field.
 */
package com.zaltelio.photo.core;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ImageEditorPresenterBinder extends PresenterBinder<ImageEditorView> {

    @Override
    public List<PresenterField<?, ? super ImageEditorView>> getPresenterFields() {
        List result = new ArrayList<PresenterField<?, ? super ImageEditorView>>();
        result.add(new EditorPresenterBinding());
        return result;
    }

    // Binds the locally scoped EditorPresenter to ImageEditorView.
    public class EditorPresenterBinding extends PresenterField {

        public EditorPresenterBinding() {
            // No tag and no presenter id are given, only the LOCAL type and the EditorPresenter
            // class.
            super(null, PresenterType.LOCAL, null, EditorPresenter.class);
        }

        /**
         * Both arguments are cast, so a view that is not an ImageEditorView, or a presenter of
         * another class, fails with ClassCastException.
         */
        @Override
        public void bind(Object view, MvpPresenter presenter) {
            ((ImageEditorView) view).presenter = (EditorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegate) {
            return ((ImageEditorView) delegate).providePresenter();
        }
    }
}
