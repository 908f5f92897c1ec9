/*
 * Moxy view state for FrameView that logs and replays two calls: the frame list and the current
 * frame bitmap. Each call builds a command, records it with beforeApply, sends it to every
 * attached view and adds it to that view's current-state set, then calls afterApply. restoreState
 * replays the logged commands a view does not already hold, in log order.
 */
package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.FrameItem;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link FrameView} and replays them on attached views.
 */
public class FrameViewState extends MvpViewState<FrameView>
        implements FrameView {
    /**
     * Log of frame commands. restoreState replays it into a view.
     */
    private ViewCommands<FrameView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(FrameView view, Set<ViewCommand<FrameView>> commands) {
        // An empty log means no frame command was ever kept, so reapply is skipped.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupAdapter(List<FrameItem> frames) {
        final SetupFramesCommand command = new SetupFramesCommand(frames);
        // Logged before the view check, so a call made with no view attached still reaches the
        // log, and afterApply is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FrameView view : mViews) {
            // Marked before the call, so the mark stays even if the view throws.
            getCurrentState(view).add(command);
            view.setupAdapter(frames);
        }

        // Skipped by the early return when no view is attached.
        viewState.afterApply(command);
    }

    @Override
    public void onFrameChanged(Bitmap bitmap) {
        final FrameChangedCommand command = new FrameChangedCommand(bitmap);
        // Same order as setupAdapter. Each frame change builds its own command.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // All views receive the same bitmap object. Nothing here copies or recycles it.
        for (FrameView view : mViews) {
            getCurrentState(view).add(command);
            view.onFrameChanged(bitmap);
        }

        viewState.afterApply(command);
    }

    public class SetupFramesCommand
            extends ViewCommand<FrameView> {
        /**
         * The caller's list itself, not a copy. Later edits show on replay.
         */
        public final List<FrameItem> frames;

        SetupFramesCommand(List<FrameItem> frames) {
            // AddToEndStrategy keeps every setupAdapter call, so a replay re-runs each frame list
            // in the order given.
            super("setupAdapter", AddToEndStrategy.class);
            this.frames = frames;
        }

        @Override
        public void apply(FrameView view) {
            view.setupAdapter(frames);
            // Marked only after setupAdapter returns, so a view that throws stays out of the set.
            getCurrentState(view).add(this);
        }
    }

    public class FrameChangedCommand
            extends ViewCommand<FrameView> {
        /**
         * The bitmap stays referenced for as long as this command is kept in the log.
         */
        public final Bitmap bitmap;

        FrameChangedCommand(Bitmap bitmap) {
            // Each bitmap change is kept. Frames X then Y replay as onFrameChanged(X) then
            // onFrameChanged(Y), so the log holds a reference to every bitmap passed.
            super("onFrameChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(FrameView view) {
            // Replay calls the view before marking it, the reverse of the direct path.
            view.onFrameChanged(bitmap);
            getCurrentState(view).add(this);
        }
    }
}
