/*
 * Moxy view state for BrushView covering three calls: the size list, the colour list and the
 * current brush colour. Each call logs its command with beforeApply, forwards it to every attached
 * view while adding it to that view's current-state set, and ends with afterApply. restoreState
 * later replays the log into a newly attached view, passing the set of commands that view already
 * holds. All three commands use AddToEndStrategy, so the log keeps every call in the order made.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link BrushView} and replays them on attached views.
 */
public class BrushViewState extends MvpViewState<BrushView>
        implements BrushView {
    /**
     * Log of brush commands. restoreState replays it into a view.
     */
    private ViewCommands<BrushView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(BrushView view, Set<ViewCommand<BrushView>> commands) {
        // With nothing logged there is nothing to replay.
        if (viewState.isEmpty()) {
            return;
        }
        // Commands in the passed set are treated as already applied. The rest are replayed in log
        // order.
        viewState.reapply(view, commands);
    }

    @Override
    public void setupSizesAdapter(List<FloatValue> sizes) {
        final SetupBrushSizesCommand command = new SetupBrushSizesCommand(sizes);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log. afterApply runs only after views were called.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each view receives the same command instance. Adding it to the view's set keeps
        // restoreState from replaying it to that view.
        for (BrushView view : mViews) {
            // Marked before the call, so the mark stays even if the view throws.
            getCurrentState(view).add(command);
            view.setupSizesAdapter(sizes);
        }

        viewState.afterApply(command);
    }

    @Override
    public void setupColorsAdapter(List<ColorOption> colors) {
        final SetupBrushColorsCommand command = new SetupBrushColorsCommand(colors);
        // Same ordering as setupSizesAdapter.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (BrushView view : mViews) {
            getCurrentState(view).add(command);
            view.setupColorsAdapter(colors);
        }

        viewState.afterApply(command);
    }

    @Override
    public void onBrushColorChanged(int brushColor) {
        final BrushColorChangedCommand command = new BrushColorChangedCommand(brushColor);
        // Logged even with no view attached. Each colour change builds a new command.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (BrushView view : mViews) {
            getCurrentState(view).add(command);
            view.onBrushColorChanged(brushColor);
        }

        viewState.afterApply(command);
    }

    public class SetupBrushSizesCommand
            extends ViewCommand<BrushView> {
        /**
         * The caller's list itself, not a copy, so later changes to it appear on replay.
         */
        public final List<FloatValue> sizes;

        SetupBrushSizesCommand(List<FloatValue> sizes) {
            // Repeated setupSizesAdapter calls all stay in the log, and each is replayed, not only
            // the latest.
            super("setupSizesAdapter", AddToEndStrategy.class);
            this.sizes = sizes;
        }

        @Override
        public void apply(BrushView view) {
            view.setupSizesAdapter(sizes);
            // The view is added to the current state only after it has taken the sizes, so a
            // replay that throws leaves it unmarked.
            getCurrentState(view).add(this);
        }
    }

    public class SetupBrushColorsCommand
            extends ViewCommand<BrushView> {
        /**
         * Also the caller's list, not a copy.
         */
        public final List<ColorOption> colors;

        SetupBrushColorsCommand(List<ColorOption> colors) {
            // Uses the same strategy as the sizes command, so sizes and colours replay in whatever
            // order the calls were made.
            super("setupColorsAdapter", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override
        public void apply(BrushView view) {
            view.setupColorsAdapter(colors);
            // Marks the view only after setupColorsAdapter returns.
            getCurrentState(view).add(this);
        }
    }

    public class BrushColorChangedCommand
            extends ViewCommand<BrushView> {
        /**
         * Replayed exactly as received. Nothing here checks or converts the value.
         */
        public final int brushColor;

        BrushColorChangedCommand(int brushColor) {
            // With AddToEndStrategy every colour change stays logged. Calls with red, then blue,
            // replay as onBrushColorChanged(red) then onBrushColorChanged(blue), leaving blue as
            // the last value the view sees.
            super("onBrushColorChanged", AddToEndStrategy.class);
            this.brushColor = brushColor;
        }

        @Override
        public void apply(BrushView view) {
            // Replay calls the view before marking it, the reverse of the direct path above.
            view.onBrushColorChanged(brushColor);
            getCurrentState(view).add(this);
        }
    }
}
