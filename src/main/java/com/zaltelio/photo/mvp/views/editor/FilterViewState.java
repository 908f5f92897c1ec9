/*
 * Moxy view state for FilterView. setupFiltersAdapter and filterChanged each wrap their arguments
 * in a command and log it with beforeApply. Each then delivers the command to every attached view
 * while adding it to that view's current-state set, and finishes with afterApply. restoreState
 * replays the log to a view, skipping the commands in the set it is given, so a view is not sent a
 * command it already received. Both commands use AddToEndStrategy, so every call stays logged in
 * order.
 */
package com.zaltelio.photo.mvp.views.editor;

import android.graphics.ColorMatrix;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.ColorFilterItem;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link FilterView} and replays them on attached views.
 */
public class FilterViewState extends MvpViewState<FilterView>
        implements FilterView {
    /**
     * Log of filter commands. restoreState replays it into a view.
     */
    private ViewCommands<FilterView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(FilterView view, Set<ViewCommand<FilterView>> commands) {
        // There is nothing to replay until a filter command has been logged.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupFiltersAdapter(Uri imageUri, List<ColorFilterItem> colorFilters) {
        final SetupFiltersCommand command = new SetupFiltersCommand(imageUri, colorFilters);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log, and afterApply is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // One command object goes to all attached views and into each view's set.
        for (FilterView view : mViews) {
            // Marked before the call, so the mark stays if the view throws.
            getCurrentState(view).add(command);
            view.setupFiltersAdapter(imageUri, colorFilters);
        }

        viewState.afterApply(command);
    }

    @Override
    public void filterChanged(ColorMatrix colorMatrix) {
        final FilterChangedCommand command = new FilterChangedCommand(colorMatrix);
        // Same order as setupFiltersAdapter. A new command is built for every matrix change.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FilterView view : mViews) {
            getCurrentState(view).add(command);
            view.filterChanged(colorMatrix);
        }

        // Reached only when views were present. The early return above skips it.
        viewState.afterApply(command);
    }

    public class SetupFiltersCommand
            extends ViewCommand<FilterView> {
        /**
         * The image Uri, stored as passed. Replay gives the view this same Uri.
         */
        public final Uri uri;
        /**
         * The caller's list itself, not a copy. Later edits to it show on replay.
         */
        public final List<ColorFilterItem> filters;

        SetupFiltersCommand(Uri uri, List<ColorFilterItem> filters) {
            // Each adapter setup is logged and replayed, earlier ones included.
            super("setupFiltersAdapter", AddToEndStrategy.class);
            this.uri = uri;
            this.filters = filters;
        }

        @Override
        public void apply(FilterView view) {
            // Replay passes uri and filters together, as the original call did.
            view.setupFiltersAdapter(uri, filters);
            getCurrentState(view).add(this);
        }
    }

    public class FilterChangedCommand
            extends ViewCommand<FilterView> {
        /**
         * The same ColorMatrix instance the caller passed, not a copy. Changing it later alters
         * what a replay applies.
         */
        public final ColorMatrix matrix;

        FilterChangedCommand(ColorMatrix matrix) {
            // Every matrix change stays in the log. filterChanged(A) then filterChanged(B) replays
            // as A then B, so the view ends on B, while the log grows by one entry per change.
            super("filterChanged", AddToEndStrategy.class);
            this.matrix = matrix;
        }

        @Override
        public void apply(FilterView view) {
            view.filterChanged(matrix);
            getCurrentState(view).add(this);
        }
    }
}
