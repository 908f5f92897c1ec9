package com.zaltelio.photo.editor;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.a_2;
import com.arellomobile.mvp.viewstate.b;
import com.arellomobile.mvp.viewstate.c;

import java.util.Set;

/**
 * Follows the same pattern as EditorPresenter: each call builds a command, hands it to
 * viewState.a, forwards it to every view in a, then hands it to viewState.b
 */
public class GalleryPresenter extends a_2<GalleryView>
        implements GalleryView {

    private c<GalleryView> viewState = new c<GalleryView>();

    @Override
    public void a(GalleryView view, Set<b<GalleryView>> currentState) {
        // Nothing to reapply while no commands are queued
        if (this.viewState.a()) {
            return;
        }

        this.viewState.a(view, currentState);
    }

    @Override
    public void startGallery() {
        b<GalleryView> command = new StartGalleryCommand();
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        // Every view gets the same command instance added through d(view)
        for (GalleryView view : this.a) {
            this.d(view).add(command);
            view.startGallery();
        }

        this.viewState.b(command);
    }

    /**
     * This is an inner class so that a can reach GalleryPresenter.this.d
     */
    public class StartGalleryCommand extends b<GalleryView> {

        StartGalleryCommand() {
            super("startGallery", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(GalleryView view) {
            view.startGallery();

            GalleryPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void startCamera(Uri uri) {
        b<GalleryView> command = new StartCameraCommand(uri);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (GalleryView view : this.a) {
            this.d(view).add(command);
            view.startCamera(uri);
        }

        this.viewState.b(command);
    }

    public class StartCameraCommand extends b<GalleryView> {

        public final Uri uri;

        StartCameraCommand(Uri uri) {
            super("startCamera", com.arellomobile.mvp.a.a.a_2.class);
            this.uri = uri;
        }

        @Override
        public void a(GalleryView view) {
            view.startCamera(uri);

            GalleryPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void startEditing(String file) {
        b<GalleryView> command = new StartEditingPathCommand(file);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (GalleryView view : this.a) {
            this.d(view).add(command);
            view.startEditing(file);
        }

        this.viewState.b(command);
    }

    /**
     * The tag is "startEditing", the GalleryView method name, even though the class is named
     * StartEditingPathCommand
     */
    public class StartEditingPathCommand extends b<GalleryView> {

        /**
         * The path string passed to startEditing is stored as it is; null is not rejected
         */
        public final String imagePath;

        StartEditingPathCommand(String imagePath) {
            super("startEditing", com.arellomobile.mvp.a.a.a_2.class);
            this.imagePath = imagePath;
        }

        @Override
        public void a(GalleryView view) {
            view.startEditing(imagePath);

            GalleryPresenter.this.d(view).add(this);
        }
    }

    @Override
    public void showPermissionDenied(int requestCode) {
        b<GalleryView> command = new ShowPermissionDeniedCommand(requestCode);
        this.viewState.a(command);

        if (this.a == null || this.a.isEmpty()) {
            return;
        }

        for (GalleryView view : this.a) {
            this.d(view).add(command);
            view.showPermissionDenied(requestCode);
        }

        this.viewState.b(command);
    }

    public class ShowPermissionDeniedCommand extends b<GalleryView> {

        /**
         * requestCode is forwarded unchanged; no range is checked here
         */
        public final int requestCode;

        ShowPermissionDeniedCommand(int requestCode) {
            super("showPermissionDenied", com.arellomobile.mvp.a.a.a_2.class);
            this.requestCode = requestCode;
        }

        @Override
        public void a(GalleryView view) {
            view.showPermissionDenied(requestCode);

            GalleryPresenter.this.d(view).add(this);
        }
    }
}
