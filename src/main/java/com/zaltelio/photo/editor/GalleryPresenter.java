/*
 * Turns the four GalleryView calls into replayable commands held in viewState. A call reaches
 * attached views immediately and is also kept in viewState for views that attach later.
 * restoreState replays the queue onto a view through each command's apply. Commands use
 * AddToEndStrategy, so startGallery followed by startCamera replays in that same order.
 */
package com.zaltelio.photo.editor;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

/**
 * Follows the same pattern as EditorPresenter: each call builds a command, hands it to
 * beforeApply, forwards it to every view in mViews, then hands it to afterApply
 */
public class GalleryPresenter extends MvpViewState<GalleryView>
        implements GalleryView {

    /**
     * Written only through beforeApply and afterApply, and read by restoreState.
     */
    private ViewCommands<GalleryView> viewState = new ViewCommands<GalleryView>();

    @Override
    public void restoreState(GalleryView view, Set<ViewCommand<GalleryView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.isEmpty()) {
            return;
        }

        // A view restored after startGallery and startCamera(uri) receives both calls again,
        // unless its current-state set already holds them.
        this.viewState.reapply(view, currentState);
    }

    @Override
    public void startGallery() {
        ViewCommand<GalleryView> command = new StartGalleryCommand();
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every view gets the same command instance added to getCurrentState(view)
        for (GalleryView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startGallery();
        }

        this.viewState.afterApply(command);
    }

    /**
     * This is an inner class so that apply can reach GalleryPresenter.this.getCurrentState
     */
    public class StartGalleryCommand extends ViewCommand<GalleryView> {

        StartGalleryCommand() {
            super("startGallery", AddToEndStrategy.class);
        }

        @Override
        public void apply(GalleryView view) {
            view.startGallery();

            GalleryPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The Uri is kept by reference in the command and forwarded unchanged.
     */
    @Override
    public void startCamera(Uri uri) {
        ViewCommand<GalleryView> command = new StartCameraCommand(uri);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (GalleryView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startCamera(uri);
        }

        this.viewState.afterApply(command);
    }

    /**
     * Public class with a package-private constructor, like the other commands here.
     */
    public class StartCameraCommand extends ViewCommand<GalleryView> {

        public final Uri uri;

        StartCameraCommand(Uri uri) {
            super("startCamera", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(GalleryView view) {
            view.startCamera(uri);

            GalleryPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The path goes into StartEditingPathCommand, whose name string is still startEditing to match
     * the view method it replays.
     */
    @Override
    public void startEditing(String file) {
        ViewCommand<GalleryView> command = new StartEditingPathCommand(file);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (GalleryView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startEditing(file);
        }

        this.viewState.afterApply(command);
    }

    public class StartEditingPathCommand extends ViewCommand<GalleryView> {

        /**
         * Holds the file argument of startEditing.
         */
        public final String imagePath;

        StartEditingPathCommand(String imagePath) {
            super("startEditing", AddToEndStrategy.class);
            this.imagePath = imagePath;
        }

        @Override
        public void apply(GalleryView view) {
            view.startEditing(imagePath);

            GalleryPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * For showPermissionDenied(7) the command stores requestCode 7, and replay calls
     * showPermissionDenied(7) again.
     */
    @Override
    public void showPermissionDenied(int requestCode) {
        ViewCommand<GalleryView> command = new ShowPermissionDeniedCommand(requestCode);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (GalleryView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showPermissionDenied(requestCode);
        }

        this.viewState.afterApply(command);
    }

    public class ShowPermissionDeniedCommand extends ViewCommand<GalleryView> {

        public final int requestCode;

        ShowPermissionDeniedCommand(int requestCode) {
            super("showPermissionDenied", AddToEndStrategy.class);
            this.requestCode = requestCode;
        }

        @Override
        public void apply(GalleryView view) {
            view.showPermissionDenied(requestCode);

            GalleryPresenter.this.getCurrentState(view).add(this);
        }
    }
}
