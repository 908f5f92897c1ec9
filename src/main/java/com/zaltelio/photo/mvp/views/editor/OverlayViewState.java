/*
 * Queues OverlayView calls so that overlays listed or chosen before a view attached still reach it
 * when it restores. Each method wraps its argument in a command and appends it through
 * beforeApply. Then, for each attached view, it records the command as applied and calls the view.
 * restoreState replays the remaining commands for a view that has not recorded them.
 */
package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.OverlayItem;

import java.util.List;
import java.util.Set;

public class OverlayViewState extends MvpViewState<OverlayView> implements OverlayView {
    private ViewCommands<OverlayView> commands = new ViewCommands<>();

    @Override
    public void restoreState(OverlayView view, Set<ViewCommand<OverlayView>> tags) {
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void setupAdapter(List<OverlayItem> overlays) {
        SetupAdapterCommand command = new SetupAdapterCommand(overlays);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (OverlayView view: mViews) {
            getCurrentState(view).add(command);
            view.setupAdapter(overlays);
        }
        commands.afterApply(command);
    }

    @Override
    public void onOverlayChanged(Bitmap overlay) {
        // Every overlay change is appended, so each Bitmap passed here stays referenced from the
        // queue for as long as this view state exists, and a newly attached view is sent each one
        // in turn, ending with the latest.
        OnOverlayChangedCommand command = new OnOverlayChangedCommand(overlay);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (OverlayView view: mViews) {
            getCurrentState(view).add(command);
            view.onOverlayChanged(overlay);
        }
        commands.afterApply(command);
    }

    public class SetupAdapterCommand extends ViewCommand<OverlayView> {
        public final List<OverlayItem> overlays;

        SetupAdapterCommand(List<OverlayItem> overlays) {
            super("setupAdapter", AddToEndStrategy.class);
            // Holds the same list object the caller passed; no copy is made here, so later changes
            // to that list show up on replay.
            this.overlays = overlays;
        }

        @Override
        public void apply(OverlayView view) {
            view.setupAdapter(overlays);
            getCurrentState(view).add(this);
        }
    }

    public class OnOverlayChangedCommand extends ViewCommand<OverlayView> {
        public final Bitmap overlay;

        OnOverlayChangedCommand(Bitmap overlay) {
            super("onOverlayChanged", AddToEndStrategy.class);
            this.overlay = overlay;
        }

        @Override
        public void apply(OverlayView view) {
            view.onOverlayChanged(overlay);
            getCurrentState(view).add(this);
        }
    }
}
