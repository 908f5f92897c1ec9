package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.a_2;
import com.arellomobile.mvp.viewstate.b;
import com.arellomobile.mvp.viewstate.c;

import java.util.Set;

/**
 * Implements EditorView itself, so each view call made on the presenter is wrapped in a command
 * and then forwarded to every view in a
 */
public class EditorPresenter extends a_2<EditorView>
        implements EditorView {

    private c<EditorView> viewState = new c<EditorView>();

    @Override
    public void a(EditorView view, Set<b<EditorView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.a()) {
            return;
        }

        this.viewState.a(view, currentState);
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        b<EditorView> command = new StartEditingCommand(bitmap);
        // This runs before the empty check, so the call is recorded even when no view is present;
        // viewState.b runs only if at least one view was called
        this.viewState.a(command);

        // A null a and an empty a are treated alike: the command has already gone to viewState.a
        // and nothing else happens
        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (EditorView view : this.a) {
            // The command is added via d(view) before the view method runs, which is the reverse
            // of the order in the command's own a
            this.d(view).add(command);
            view.startEditing(bitmap);
        }

        this.viewState.b(command);
    }

    /**
     * This is an inner class rather than a static one because a uses EditorPresenter.this.d
     */
    public class StartEditingCommand extends b<EditorView> {

        /**
         * Holds the same Bitmap reference that was passed in; no copy is made here
         */
        public final Bitmap bitmap;

        StartEditingCommand(Bitmap bitmap) {
            super("startEditing", com.arellomobile.mvp.a.a.a_2.class);
            this.bitmap = bitmap;
        }

        @Override
        public void a(EditorView view) {
            view.startEditing(bitmap);

            EditorPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void showAlertDialog() {
        b<EditorView> command = new ShowAlertDialogCommand();
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (EditorView view : this.a) {
            this.d(view).add(command);
            view.showAlertDialog();
        }

        this.viewState.b(command);
    }

    public class ShowAlertDialogCommand extends b<EditorView> {

        ShowAlertDialogCommand() {
            super("showAlertDialog", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(EditorView view) {
            view.showAlertDialog();

            EditorPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void showApplicationNotExistAlertDialog(int alertTitle, String activityName) {
        b<EditorView> command = new ShowApplicationNotExistAlertDialogCommand(alertTitle, activityName);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (EditorView view : this.a) {
            this.d(view).add(command);
            view.showApplicationNotExistAlertDialog(alertTitle, activityName);
        }

        this.viewState.b(command);
    }

    public class ShowApplicationNotExistAlertDialogCommand extends b<EditorView> {
        /**
         * code holds the alert title and message holds the activity name, in the order they were
         * passed to showApplicationNotExistAlertDialog
         */
        public final int code;
        public final String message;

        ShowApplicationNotExistAlertDialogCommand(int code, String message) {
            super("showApplicationNotExistAlertDialog", com.arellomobile.mvp.a.a.a_2.class);
            this.code = code;
            this.message = message;
        }

        @Override
        public void a(EditorView view) {
            view.showApplicationNotExistAlertDialog(code, message);

            EditorPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void navigateBack(boolean result) {
        b<EditorView> command = new NavigateBackCommand(result);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (EditorView view : this.a) {
            this.d(view).add(command);
            view.navigateBack(result);
        }

        this.viewState.b(command);
    }

    public class NavigateBackCommand extends b<EditorView> {

        public final boolean result;

        NavigateBackCommand(boolean result) {
            super("navigateBack", com.arellomobile.mvp.a.a.a_2.class);
            this.result = result;
        }

        @Override
        public void a(EditorView view) {
            view.navigateBack(result);

            EditorPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void share(Uri uri, String text) {
        b<EditorView> command = new ShareCommand(uri, text);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (EditorView view : this.a) {
            this.d(view).add(command);
            view.share(uri, text);
        }

        this.viewState.b(command);
    }

    public class ShareCommand extends b<EditorView> {

        public final Uri uri;
        public final String text;

        ShareCommand(Uri uri, String text) {
            super("share", com.arellomobile.mvp.a.a.a_2.class);
            this.uri = uri;
            this.text = text;
        }

        @Override
        public void a(EditorView view) {
            view.share(uri, text);

            EditorPresenter.this.d(view).add(this);
        }
    }
}
