/*
 * Moxy view state for ColorsView with a single command. setupColors logs a SetupColorsCommand and
 * passes the list to each attached view while marking it as received. restoreState replays logged
 * commands into views that have not yet received them.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.ColorOption;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link ColorsView} and replays them on attached views.
 */
public class ColorsViewState extends MvpViewState<ColorsView>
        implements ColorsView {
    /**
     * Log of setupColors calls. restoreState replays it into a view.
     */
    private ViewCommands<ColorsView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(ColorsView view, Set<ViewCommand<ColorsView>> commands) {
        // Returns early when setupColors has never logged a command.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupColors(List<ColorOption> colors) {
        final SetupColorsCommand command = new SetupColorsCommand(colors);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log, and afterApply is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // All views share one command instance.
        for (ColorsView view : mViews) {
            // Marked before the call, so the mark stays if setupColors throws.
            getCurrentState(view).add(command);
            view.setupColors(colors);
        }

        // Runs after every attached view got the colours. It is skipped when the method returned
        // early with no views.
        viewState.afterApply(command);
    }

    public class SetupColorsCommand
            extends ViewCommand<ColorsView> {
        /**
         * The caller's list itself, not a copy. Later edits show up on replay.
         */
        public final List<ColorOption> colors;

        SetupColorsCommand(List<ColorOption> colors) {
            // The command's name here is setupAdapter. With AddToEndStrategy each setupColors call
            // stays in the log and replays in order.
            super("setupAdapter", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override
        public void apply(ColorsView view) {
            // Replay calls the view first and then marks it.
            view.setupColors(colors);
            getCurrentState(view).add(this);
        }
    }
}
