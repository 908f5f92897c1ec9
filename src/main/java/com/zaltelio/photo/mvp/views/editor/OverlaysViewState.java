package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.Font;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link OverlaysView} and replays them on attached views.
 */
public class OverlaysViewState extends MvpViewState<OverlaysView>
        implements OverlaysView {
    /**
     * Log of overlay setup calls. restoreState replays it into a view.
     */
    private ViewCommands<OverlaysView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(OverlaysView view, Set<ViewCommand<OverlaysView>> commands) {
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupAdapter(List<Font> overlays) {
        final SetupOverlaysCommand command = new SetupOverlaysCommand(overlays);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log. afterApply is then skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (OverlaysView view : mViews) {
            // Marked before the call, so the mark stays if setupAdapter throws.
            getCurrentState(view).add(command);
            view.setupAdapter(overlays);
        }

        viewState.afterApply(command);
    }

    public class SetupOverlaysCommand
            extends ViewCommand<OverlaysView> {
        /**
         * The caller's list itself, not a copy. Later changes appear on replay.
         */
        public final List<Font> overlays;

        SetupOverlaysCommand(List<Font> overlays) {
            super("setupAdapter", AddToEndStrategy.class);
            this.overlays = overlays;
        }

        @Override
        public void apply(OverlaysView view) {
            // Replay calls the view first and marks it afterwards.
            view.setupAdapter(overlays);
            getCurrentState(view).add(this);
        }
    }
}
