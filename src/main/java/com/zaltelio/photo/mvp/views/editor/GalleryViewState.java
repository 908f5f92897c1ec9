/*
 * Queues and forwards ImageSourceView calls for the gallery, so a view that attaches or reattaches
 * receives the album list or the empty notice it missed. Each call becomes a command that is
 * appended to commands and, when views are attached, marked applied for each one before the view
 * is called. restoreState later replays whatever a given view has not yet recorded.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.ImageAlbum;

import java.util.List;
import java.util.Set;

public class GalleryViewState extends MvpViewState<ImageSourceView> implements ImageSourceView {
    private ViewCommands<ImageSourceView> commands = new ViewCommands<>();

    @Override
    public void restoreState(ImageSourceView view, Set<ViewCommand<ImageSourceView>> tags) {
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void showNoImages() {
        // This command carries no data; since AddToEndStrategy never drops entries, showNoImages
        // and setupAdapter calls both stay queued, and a view attaching later receives all of them
        // in call order.
        ShowNoImagesCommand command = new ShowNoImagesCommand();
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageSourceView view: mViews) {
            getCurrentState(view).add(command);
            view.showNoImages();
        }
        commands.afterApply(command);
    }

    @Override
    public void setupAdapter(List<ImageAlbum> albums) {
        SetupAdapterCommand command = new SetupAdapterCommand(albums);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageSourceView view: mViews) {
            getCurrentState(view).add(command);
            view.setupAdapter(albums);
        }
        commands.afterApply(command);
    }

    public class SetupAdapterCommand extends ViewCommand<ImageSourceView> {
        public final List<ImageAlbum> items;

        SetupAdapterCommand(List<ImageAlbum> items) {
            super("setupAdapter", AddToEndStrategy.class);
            // The list reference is stored without a copy, so a replay hands the view the list as
            // it stands at replay time, including any changes made to it after the call.
            this.items = items;
        }

        @Override
        public void apply(ImageSourceView view) {
            view.setupAdapter(items);
            getCurrentState(view).add(this);
        }
    }

    public class ShowNoImagesCommand extends ViewCommand<ImageSourceView> {
        ShowNoImagesCommand() {
            super("showNoImages", AddToEndStrategy.class);
        }

        @Override
        public void apply(ImageSourceView view) {
            view.showNoImages();
            getCurrentState(view).add(this);
        }
    }
}
