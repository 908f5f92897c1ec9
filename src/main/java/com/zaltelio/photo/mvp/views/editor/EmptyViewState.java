/*
 * Moxy view state for EmptyView that records nothing. Its log starts empty and only restoreState
 * reads it, so the empty-log check makes attaching a view a no-op with no commands replayed.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

/**
 * View state for {@link EmptyView}, which has no commands of its own.
 */
public class EmptyViewState extends MvpViewState<EmptyView> implements EmptyView {
    private ViewCommands<EmptyView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(EmptyView view, Set<ViewCommand<EmptyView>> commands) {
        // No method in this class logs anything, so viewState stays empty and this returns at
        // once.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }
}
