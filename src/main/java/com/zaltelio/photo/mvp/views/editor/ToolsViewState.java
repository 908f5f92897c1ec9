package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.TabEntry;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link ToolsView} and replays them on attached views.
 */
public class ToolsViewState extends MvpViewState<ToolsView>
        implements ToolsView {
    /**
     * Log of setupTools calls. restoreState replays it into a view.
     */
    private ViewCommands<ToolsView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(ToolsView view, Set<ViewCommand<ToolsView>> commands) {
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupTools(List<TabEntry> tools) {
        final SetupToolsCommand command = new SetupToolsCommand(tools);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log, and afterApply is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ToolsView view : mViews) {
            // Marked before the call, so the mark stays if setupTools throws.
            getCurrentState(view).add(command);
            view.setupTools(tools);
        }

        viewState.afterApply(command);
    }

    public class SetupToolsCommand
            extends ViewCommand<ToolsView> {
        /**
         * The caller's list itself, not a copy, so later edits to it appear on replay.
         */
        public final List<TabEntry> tools;

        SetupToolsCommand(List<TabEntry> tools) {
            super("setupTools", AddToEndStrategy.class);
            this.tools = tools;
        }

        @Override
        public void apply(ToolsView view) {
            view.setupTools(tools);
            getCurrentState(view).add(this);
        }
    }
}
