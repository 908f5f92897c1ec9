package com.zaltelio.photo.editor;

import com.arellomobile.mvp.viewstate.a_2;
import com.arellomobile.mvp.viewstate.b;
import com.arellomobile.mvp.viewstate.c;

import java.util.Set;

/**
 * This class has only the reapply hook; because BaseView has no methods, no command is built here
 */
public class BasePresenter extends a_2<BaseView>
        implements BaseView {

    private c<BaseView> viewState = new c<BaseView>();

    @Override
    public void a(BaseView view, Set<b<BaseView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.a()) {
            return;
        }

        this.viewState.a(view, currentState);
    }
}
