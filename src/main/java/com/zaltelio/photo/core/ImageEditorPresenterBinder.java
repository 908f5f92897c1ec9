package com.zaltelio.photo.core;

import com.arellomobile.mvp.d;
import com.arellomobile.mvp.g;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter bindings for ImageEditorView. It holds exactly one entry.
 */
public class ImageEditorPresenterBinder extends g<ImageEditorView> {

    @Override
    public List<a_2<?, ? super ImageEditorView>> a() {
        List result = new ArrayList<a_2<?, ? super ImageEditorView>>();
        result.add(new EditorPresenterBinding());
        return result;
    }

    // Binds the locally scoped EditorPresenter to ImageEditorView.
    public class EditorPresenterBinding extends a_2 {

        public EditorPresenterBinding() {
            super(null, PresenterType.LOCAL, null, EditorPresenter.class);
        }

        /**
         * Both casts are unchecked. A view that is not an ImageEditorView, or a presenter that is
         * not an EditorPresenter, throws ClassCastException.
         */
        @Override
        public void a(Object view, d presenter) {
            ((ImageEditorView) view).presenter = (EditorPresenter) presenter;
        }

        @Override
        public d<?> b(Object delegate) {
            // The view supplies its own presenter instance.
            return ((ImageEditorView) delegate).providePresenter();
        }
    }
}
