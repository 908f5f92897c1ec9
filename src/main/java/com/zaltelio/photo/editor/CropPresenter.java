package com.zaltelio.photo.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.a_2;
import com.arellomobile.mvp.viewstate.b;
import com.arellomobile.mvp.viewstate.c;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.Set;

/**
 * Every CropView method is wrapped the same way: build a command, hand it to viewState.a, and
 * return if no view is present; otherwise add it via d(view), call each view, then hand it to
 * viewState.b
 */
public class CropPresenter extends a_2<CropView>
        implements CropView {

    private c<CropView> viewState = new c<CropView>();

    @Override
    public void a(CropView view, Set<b<CropView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.a()) {
            return;
        }

        this.viewState.a(view, currentState);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        b<CropView> command = new SetupImageCommand(bitmap);
        // viewState.a comes first, so the bitmap is recorded even when a is null or empty
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            // The command is added via d(view) before setupImage runs on that view; the replay in
            // a does the reverse
            this.d(view).add(command);
            view.setupImage(bitmap);
        }

        this.viewState.b(command);
    }

    /**
     * Holds the same Bitmap reference that was passed in; nothing here copies or recycles it
     */
    public class SetupImageCommand extends b<CropView> {

        public final Bitmap bitmap;

        SetupImageCommand(Bitmap bitmap) {
            super("setupImage", com.arellomobile.mvp.a.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(CropView view) {
            view.setupImage(bitmap);

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void onCropModeChanged(CropImageView.CropMode cropMode) {
        b<CropView> command = new OnCropModeChangedCommand(cropMode);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.onCropModeChanged(cropMode);
        }

        this.viewState.b(command);
    }

    public class OnCropModeChangedCommand extends b<CropView> {

        /**
         * The CropMode value is kept as it is, null included, and replayed unchanged
         */
        public final CropImageView.CropMode cropMode;

        OnCropModeChangedCommand(CropImageView.CropMode cropMode) {
            super("onCropModeChanged", com.arellomobile.mvp.a.a.a_2.class);

            this.cropMode = cropMode;
        }

        @Override
        public void a(CropView view) {
            view.onCropModeChanged(cropMode);

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void startEditingImage(Uri uri) {
        b<CropView> command = new StartEditingImageCommand(uri);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.startEditingImage(uri);
        }

        this.viewState.b(command);
    }

    /**
     * This is an inner class so that a can reach CropPresenter.this.d
     */
    public class StartEditingImageCommand extends b<CropView> {

        public final Uri uri;

        StartEditingImageCommand(Uri uri) {
            super("startEditingImage", com.arellomobile.mvp.a.a.a_2.class);
            this.uri = uri;
        }

        @Override
        public void a(CropView view) {
            view.startEditingImage(uri);

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void showProgress() {
        b<CropView> command = new ShowProgressCommand();
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.showProgress();
        }

        this.viewState.b(command);
    }

    /**
     * Nothing in this class pairs ShowProgressCommand with DismissProgressCommand; each is built
     * and handed on independently
     */
    public class ShowProgressCommand extends b<CropView> {

        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(CropView view) {
            view.showProgress();

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void flipImage(Drawable drawable) {
        b<CropView> command = new FlipImageCommand(drawable);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.flipImage(drawable);
        }

        this.viewState.b(command);
    }

    public class FlipImageCommand extends b<CropView> {

        /**
         * Holds the Drawable reference passed to flipImage; the view receives that same object on
         * replay
         */
        public final Drawable drawable;

        FlipImageCommand(Drawable drawable) {
            super("flipImage", com.arellomobile.mvp.a.a.a_2.class);
            this.drawable = drawable;
        }

        @Override
        public void a(CropView view) {
            view.flipImage(drawable);

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void dismissProgress() {
        b<CropView> command = new DismissProgressCommand();
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            // Returning here skips viewState.b, so a dismiss issued with no view present has only
            // reached viewState.a
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.dismissProgress();
        }

        this.viewState.b(command);
    }

    public class DismissProgressCommand extends b<CropView> {

        DismissProgressCommand() {
            super("dismissProgress", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(CropView view) {
            view.dismissProgress();

            CropPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void createTab(int id, boolean selected) {
        b<CropView> command = new CreateTabCommand(id, selected);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (CropView view : this.a) {
            this.d(view).add(command);
            view.createTab(id, selected);
        }

        this.viewState.b(command);
    }

    public class CreateTabCommand extends b<CropView> {

        /**
         * tabIndex carries the id argument of createTab and selectTab carries its selected flag
         */
        public final int tabIndex;
        public final boolean selectTab;

        CreateTabCommand(int tabIndex, boolean selectTab) {
            super("createTab", com.arellomobile.mvp.a.a.a_2.class);
            this.tabIndex = tabIndex;
            this.selectTab = selectTab;
        }

        @Override
        public void a(CropView view) {
            view.createTab(tabIndex, selectTab);

            CropPresenter.this.d(view).add(this);
        }
    }
}
