/*
 * Records every CropView call as a command, so views attached now get the call at once and views
 * attached later can have it replayed. Each call builds a command and queues it through viewState.
 * If views are attached, it then marks the command in each view's current-state set and invokes
 * the same method on that view. restoreState later hands a view and its set to viewState.reapply,
 * which runs the command's apply; apply calls the view and marks the command for it. Every command
 * uses AddToEndStrategy, so queued calls replay in the order they were made.
 */
package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.Set;

/**
 * Every CropView method is wrapped the same way: build a command, hand it to beforeApply, and
 * return if no view is present; otherwise add it to getCurrentState(view), call each view, then
 * hand it to afterApply
 */
public class CropPresenter extends MvpViewState<CropView>
        implements CropView {

    /**
     * Queue of recorded commands: beforeApply in each forwarding method fills it, and restoreState
     * reads it. Nothing in this class removes entries.
     */
    private ViewCommands<CropView> viewState = new ViewCommands<CropView>();

    @Override
    public void restoreState(CropView view, Set<ViewCommand<CropView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.isEmpty()) {
            return;
        }

        // reapply skips commands already present in currentState, so the view is given only the
        // calls it has not yet received.
        this.viewState.reapply(view, currentState);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        ViewCommand<CropView> command = new SetupImageCommand(bitmap);
        // beforeApply comes first, so the bitmap is recorded even when mViews is null or empty
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            // The command is added to getCurrentState(view) before setupImage runs on that view;
            // the replay in apply does the reverse
            this.getCurrentState(view).add(command);
            view.setupImage(bitmap);
        }

        // Passes the command back to viewState once every attached view has run it.
        this.viewState.afterApply(command);
    }

    /**
     * Holds the bitmap so that a view attached after setupImage can be given the same image on
     * replay.
     */
    public class SetupImageCommand extends ViewCommand<CropView> {

        /**
         * Kept as a reference, so replay hands the view the very Bitmap object that was passed to
         * setupImage.
         */
        public final Bitmap bitmap;

        /**
         * The constructor is package-private, so only code in this package can build the command
         * even though the class is public.
         */
        SetupImageCommand(Bitmap bitmap) {
            // With AddToEndStrategy a second setupImage call appends another command rather than
            // replacing the first.
            super("setupImage", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        /**
         * Runs during replay; adding itself afterwards makes the command show as applied in this
         * view's current state.
         */
        @Override
        public void apply(CropView view) {
            view.setupImage(bitmap);

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Each mode change is queued as its own command, so two changes replay as two
     * onCropModeChanged calls in the order they were made.
     */
    @Override
    public void onCropModeChanged(CropImageView.CropMode cropMode) {
        ViewCommand<CropView> command = new OnCropModeChangedCommand(cropMode);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.onCropModeChanged(cropMode);
        }

        this.viewState.afterApply(command);
    }

    public class OnCropModeChangedCommand extends ViewCommand<CropView> {

        /**
         * The mode to hand back to the view on replay.
         */
        public final CropImageView.CropMode cropMode;

        OnCropModeChangedCommand(CropImageView.CropMode cropMode) {
            super("onCropModeChanged", AddToEndStrategy.class);

            this.cropMode = cropMode;
        }

        @Override
        public void apply(CropView view) {
            view.onCropModeChanged(cropMode);

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The Uri is stored and forwarded as given; nothing here checks it for null.
     */
    @Override
    public void startEditingImage(Uri uri) {
        ViewCommand<CropView> command = new StartEditingImageCommand(uri);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startEditingImage(uri);
        }

        this.viewState.afterApply(command);
    }

    /**
     * This is an inner class so that apply can reach CropPresenter.this.getCurrentState
     */
    public class StartEditingImageCommand extends ViewCommand<CropView> {

        public final Uri uri;

        StartEditingImageCommand(Uri uri) {
            super("startEditingImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(CropView view) {
            view.startEditingImage(uri);

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Takes no arguments, yet each call still creates a new command instance, so repeated calls
     * queue repeatedly.
     */
    @Override
    public void showProgress() {
        ViewCommand<CropView> command = new ShowProgressCommand();
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showProgress();
        }

        this.viewState.afterApply(command);
    }

    /**
     * Carries no data; replay only needs to know which view method to call.
     */
    public class ShowProgressCommand extends ViewCommand<CropView> {

        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CropView view) {
            view.showProgress();

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Replay passes the same Drawable object the caller gave, so any later change to that object
     * is what a restored view receives.
     */
    @Override
    public void flipImage(Drawable drawable) {
        ViewCommand<CropView> command = new FlipImageCommand(drawable);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.flipImage(drawable);
        }

        this.viewState.afterApply(command);
    }

    public class FlipImageCommand extends ViewCommand<CropView> {

        public final Drawable drawable;

        FlipImageCommand(Drawable drawable) {
            super("flipImage", AddToEndStrategy.class);
            this.drawable = drawable;
        }

        @Override
        public void apply(CropView view) {
            view.flipImage(drawable);

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Queued with AddToEndStrategy like showProgress, so a restored view receives the two calls in
     * the order they were first made.
     */
    @Override
    public void dismissProgress() {
        ViewCommand<CropView> command = new DismissProgressCommand();
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            // Returning here skips afterApply, so a dismiss issued with no view present has only
            // reached beforeApply
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.dismissProgress();
        }

        this.viewState.afterApply(command);
    }

    public class DismissProgressCommand extends ViewCommand<CropView> {

        DismissProgressCommand() {
            super("dismissProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(CropView view) {
            view.dismissProgress();

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * For createTab(2, true) the command keeps tabIndex 2 and selectTab true, and replay calls
     * createTab(2, true) on the view.
     */
    @Override
    public void createTab(int id, boolean selected) {
        ViewCommand<CropView> command = new CreateTabCommand(id, selected);
        this.viewState.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CropView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.createTab(id, selected);
        }

        this.viewState.afterApply(command);
    }

    public class CreateTabCommand extends ViewCommand<CropView> {

        /**
         * Receives the id argument of createTab.
         */
        public final int tabIndex;
        public final boolean selectTab;

        CreateTabCommand(int tabIndex, boolean selectTab) {
            super("createTab", AddToEndStrategy.class);
            this.tabIndex = tabIndex;
            this.selectTab = selectTab;
        }

        @Override
        public void apply(CropView view) {
            view.createTab(tabIndex, selectTab);

            CropPresenter.this.getCurrentState(view).add(this);
        }
    }
}
