package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.TextData;

import java.util.Set;

/**
 * Records the commands sent to {@link TextView} and replays them on attached views.
 */
public class TextViewState extends MvpViewState<TextView>
        implements TextView {
    /**
     * Log of addText and showToastMessage calls. restoreState replays it into a view.
     */
    private ViewCommands<TextView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(TextView view, Set<ViewCommand<TextView>> commands) {
        // An empty log means there is nothing to replay.
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void addText(TextData text) {
        final AddTextCommand command = new AddTextCommand(text);
        // Logged first, so a call made with no view attached still reaches the log. afterApply
        // runs only after views were called.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TextView view : mViews) {
            // Marked before addText, so the mark stays even if the view throws.
            getCurrentState(view).add(command);
            view.addText(text);
        }

        viewState.afterApply(command);
    }

    @Override
    public void showToastMessage(int messageRes) {
        final ShowToastCommand command = new ShowToastCommand(messageRes);
        // Same order as addText. The toast command is logged even when no view is attached.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TextView view : mViews) {
            getCurrentState(view).add(command);
            view.showToastMessage(messageRes);
        }

        viewState.afterApply(command);
    }

    public class AddTextCommand
            extends ViewCommand<TextView> {
        /**
         * The same TextData object the caller passed. Changes made to it later are seen on replay.
         */
        public final TextData text;

        AddTextCommand(TextData text) {
            super("addText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TextView view) {
            // Replay calls the view first and marks it after, the reverse of the direct path.
            view.addText(text);
            getCurrentState(view).add(this);
        }
    }

    public class ShowToastCommand
            extends ViewCommand<TextView> {
        public final int messageRes;

        ShowToastCommand(int messageRes) {
            super("showToastMessage", AddToEndStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(TextView view) {
            view.showToastMessage(messageRes);
            getCurrentState(view).add(this);
        }
    }
}
