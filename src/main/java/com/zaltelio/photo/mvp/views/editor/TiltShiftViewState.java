package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.Set;

/**
 * Records the commands sent to {@link TiltShiftView} and replays them on attached views.
 */
public class TiltShiftViewState extends MvpViewState<TiltShiftView>
        implements TiltShiftView {
    /**
     * Log of tilt-shift changes. restoreState replays it into a view.
     */
    private ViewCommands<TiltShiftView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(TiltShiftView view, Set<ViewCommand<TiltShiftView>> commands) {
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void onTiltShiftChanged(EditorTool tiltShiftTool) {
        final TiltShiftChangedCommand command = new TiltShiftChangedCommand(tiltShiftTool);
        // Logged before the view check, so a change made with no view attached still reaches the
        // log. afterApply is then skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TiltShiftView view : mViews) {
            // Marked before the callback, so the mark survives if the callback throws.
            getCurrentState(view).add(command);
            view.onTiltShiftChanged(tiltShiftTool);
        }

        viewState.afterApply(command);
    }

    public class TiltShiftChangedCommand
            extends ViewCommand<TiltShiftView> {
        public final EditorTool tool;

        TiltShiftChangedCommand(EditorTool tool) {
            super("onTiltShiftChanged", AddToEndStrategy.class);
            this.tool = tool;
        }

        @Override
        public void apply(TiltShiftView view) {
            // On replay the view is called before marking, the reverse of onTiltShiftChanged
            // above.
            view.onTiltShiftChanged(tool);
            getCurrentState(view).add(this);
        }
    }
}
