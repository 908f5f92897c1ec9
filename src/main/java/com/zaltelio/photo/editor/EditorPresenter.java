/*
 * Records each EditorView call as a command in a queue and forwards it to every attached view, so
 * that restoreState can replay the calls onto views attached later. The forwarding methods and the
 * inner command classes mirror each other. A method builds its command and calls the view
 * directly, while the command's apply makes the same call during replay. Both paths add the
 * command to getCurrentState(view), which records what that view has already received. All
 * commands use AddToEndStrategy, so they accumulate in call order.
 */
package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

/**
 * Implements EditorView itself, so each view call made on the presenter is wrapped in a command
 * and then forwarded to every view in mViews
 */
public class EditorPresenter extends MvpViewState<EditorView>
        implements EditorView {

    /**
     * Holds commands in call order; nothing in this class removes them.
     */
    private ViewCommands<EditorView> viewState = new ViewCommands<EditorView>();

    @Override
    public void restoreState(EditorView view, Set<ViewCommand<EditorView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.isEmpty()) {
            return;
        }

        // reapply runs each queued command's apply, which adds that command to the view's current
        // state as it goes.
        this.viewState.reapply(view, currentState);
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        ViewCommand<EditorView> command = new StartEditingCommand(bitmap);
        // This runs before the empty check, so the call is recorded even when no view is present;
        // afterApply runs only if at least one view was called
        this.viewState.beforeApply(command);

        // A null and an empty mViews are treated alike: the command has already gone to beforeApply
        // and nothing else happens
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EditorView view : this.mViews) {
            // The command is added to getCurrentState(view) before the view method runs, which is
            // the reverse of the order in the command's own apply
            this.getCurrentState(view).add(command);
            view.startEditing(bitmap);
        }

        this.viewState.afterApply(command);
    }

    /**
     * Not static, because apply uses EditorPresenter.this.getCurrentState
     */
    public class StartEditingCommand extends ViewCommand<EditorView> {

        public final Bitmap bitmap;

        StartEditingCommand(Bitmap bitmap) {
            super("startEditing", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(EditorView view) {
            view.startEditing(bitmap);

            EditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Each call queues another command, so after three calls a view restored with an empty current
     * state is shown the dialog three times.
     */
    @Override
    public void showAlertDialog() {
        ViewCommand<EditorView> command = new ShowAlertDialogCommand();
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EditorView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showAlertDialog();
        }

        this.viewState.afterApply(command);
    }

    /**
     * Has no fields, since showAlertDialog takes no arguments.
     */
    public class ShowAlertDialogCommand extends ViewCommand<EditorView> {

        ShowAlertDialogCommand() {
            super("showAlertDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorView view) {
            view.showAlertDialog();

            EditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * alertTitle and activityName are passed positionally, landing in the command's code and
     * message fields.
     */
    @Override
    public void showApplicationNotExistAlertDialog(int alertTitle, String activityName) {
        ViewCommand<EditorView> command = new ShowApplicationNotExistAlertDialogCommand(alertTitle, activityName);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EditorView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showApplicationNotExistAlertDialog(alertTitle, activityName);
        }

        this.viewState.afterApply(command);
    }

    public class ShowApplicationNotExistAlertDialogCommand extends ViewCommand<EditorView> {
        /**
         * Receives alertTitle; message below receives activityName.
         */
        public final int code;
        public final String message;

        ShowApplicationNotExistAlertDialogCommand(int code, String message) {
            super("showApplicationNotExistAlertDialog", AddToEndStrategy.class);
            this.code = code;
            this.message = message;
        }

        @Override
        public void apply(EditorView view) {
            view.showApplicationNotExistAlertDialog(code, message);

            EditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The boolean is queued like any other call, so a restored view receives navigateBack again
     * with the same result.
     */
    @Override
    public void navigateBack(boolean result) {
        ViewCommand<EditorView> command = new NavigateBackCommand(result);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EditorView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.navigateBack(result);
        }

        this.viewState.afterApply(command);
    }

    public class NavigateBackCommand extends ViewCommand<EditorView> {

        public final boolean result;

        NavigateBackCommand(boolean result) {
            super("navigateBack", AddToEndStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EditorView view) {
            view.navigateBack(result);

            EditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Both uri and text are forwarded unchanged and kept for replay; neither is checked for null
     * here.
     */
    @Override
    public void share(Uri uri, String text) {
        ViewCommand<EditorView> command = new ShareCommand(uri, text);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EditorView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.share(uri, text);
        }

        this.viewState.afterApply(command);
    }

    /**
     * apply passes the stored uri and text in the same order that share received them.
     */
    public class ShareCommand extends ViewCommand<EditorView> {

        public final Uri uri;
        public final String text;

        ShareCommand(Uri uri, String text) {
            super("share", AddToEndStrategy.class);
            this.uri = uri;
            this.text = text;
        }

        @Override
        public void apply(EditorView view) {
            view.share(uri, text);

            EditorPresenter.this.getCurrentState(view).add(this);
        }
    }
}
