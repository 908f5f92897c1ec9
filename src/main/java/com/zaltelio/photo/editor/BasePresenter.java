/*
 * Keeps a private command queue for BaseView and replays it onto a view in restoreState. BaseView
 * declares no methods, so restoreState is the only behaviour here.
 */
package com.zaltelio.photo.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class BasePresenter extends MvpViewState<BaseView>
        implements BaseView {

    /**
     * Private to this class, so only restoreState reads it.
     */
    private ViewCommands<BaseView> viewState = new ViewCommands<BaseView>();

    @Override
    public void restoreState(BaseView view, Set<ViewCommand<BaseView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.isEmpty()) {
            return;
        }

        this.viewState.reapply(view, currentState);
    }
}
