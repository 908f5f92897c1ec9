/*
 * Moxy view state for AdjustView. Each call builds a command and hands it to the viewState log
 * through beforeApply. It then forwards the command to every attached view, marks it in that
 * view's current-state set, and calls afterApply. When a view attaches, restoreState replays the
 * log into it, and reapply skips commands already in the set passed in, so a view that received a
 * command directly is not given it twice. The strategy class passed to each command decides how
 * the log keeps it.
 */
package com.zaltelio.photo.mvp.views.editor;

import android.support.v4.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zaltelio.photo.models.WebImageLoader;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link AdjustView} and replays them on attached views.
 */
public class AdjustViewState extends MvpViewState<AdjustView>
        implements AdjustView {
    /**
     * Log of adjustment commands. restoreState replays it into a view.
     */
    private ViewCommands<AdjustView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(AdjustView view, Set<ViewCommand<AdjustView>> commands) {
        // Short-circuits when no command has been kept, for example before setupAdapter has ever
        // run.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupAdapter(List<WebImageLoader> adjustments) {
        final SetupAdjustmentsCommand command = new SetupAdjustmentsCommand(adjustments);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log, and afterApply is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Every attached view gets the same command object, so one log entry stands for all of
        // them.
        for (AdjustView view : mViews) {
            // Marked before the call, so the mark stays if the view throws.
            getCurrentState(view).add(command);
            view.setupAdapter(adjustments);
        }

        // Lets the command's strategy act once all views were called. On the early return above it
        // never runs.
        viewState.afterApply(command);
    }

    @Override
    public void adjustChanged(Fragment fragment) {

        final AdjustChangedCommand command = new AdjustChangedCommand(fragment);
        // Same ordering as setupAdapter. The fragment is logged even when no view is attached.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdjustView view : mViews) {
            getCurrentState(view).add(command);
            view.adjustChanged(fragment);
        }

        viewState.afterApply(command);
    }

    public class SetupAdjustmentsCommand
            extends ViewCommand<AdjustView> {
        /**
         * The caller's list itself, not a copy. Later changes to it appear on replay.
         */
        public final List<WebImageLoader> adjustments;

        SetupAdjustmentsCommand(List<WebImageLoader> adjustments) {
            // AddToEndStrategy keeps every setupAdapter call in the log, so two calls replay as
            // two adapter setups, in order.
            super("setupAdapter", AddToEndStrategy.class);
            this.adjustments = adjustments;
        }

        @Override
        public void apply(AdjustView view) {
            view.setupAdapter(adjustments);
            // Marking after the call tells later restores that this view already has the command.
            getCurrentState(view).add(this);
        }
    }

    public class AdjustChangedCommand
            extends ViewCommand<AdjustView> {
        /**
         * The fragment stays referenced for as long as this command is kept in the log.
         */
        public final Fragment fragment;

        AdjustChangedCommand(Fragment fragment) {
            // Uses SkipStrategy, where SetupAdjustmentsCommand passes AddToEndStrategy.
            super("adjustChanged", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(AdjustView view) {
            // Replay calls the view before marking it, the reverse of adjustChanged above.
            view.adjustChanged(fragment);
            getCurrentState(view).add(this);
        }
    }
}
