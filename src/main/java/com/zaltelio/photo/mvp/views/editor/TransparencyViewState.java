/*
 * Queues each transparency string the presenter passes and forwards it to the attached views. A
 * view that attaches later receives every value sent so far through restoreState, skipping any it
 * has already recorded.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

public class TransparencyViewState extends MvpViewState<TransparencyView> implements TransparencyView {
    private ViewCommands<TransparencyView> commands = new ViewCommands<>();

    @Override
    public void restoreState(TransparencyView view, Set<ViewCommand<TransparencyView>> tags) {
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void onTransparencyChanged(String transparency) {
        // The interface names this argument text; here the same string is stored as transparency
        // and replayed unchanged, in call order, ending with the most recent value.
        OnTransparencyChangedCommand command = new OnTransparencyChangedCommand(transparency);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TransparencyView view: mViews) {
            getCurrentState(view).add(command);
            view.onTransparencyChanged(transparency);
        }
        commands.afterApply(command);
    }

    public class OnTransparencyChangedCommand extends ViewCommand<TransparencyView> {
        public final String transparency;

        OnTransparencyChangedCommand(String transparency) {
            super("onTransparencyChanged", AddToEndStrategy.class);
            this.transparency = transparency;
        }

        @Override
        public void apply(TransparencyView view) {
            view.onTransparencyChanged(transparency);
            getCurrentState(view).add(this);
        }
    }
}
