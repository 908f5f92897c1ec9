/*
 * Records each ImagesView call as a command, appends it to commands and passes it to every
 * attached view, marking it applied for that view first. restoreState replays queued commands a
 * view has not yet recorded, so a view attaching after the calls still receives the image list and
 * any editImage request.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.models.Image;

import java.util.List;
import java.util.Set;

public class ImagesViewState extends MvpViewState<ImagesView> implements ImagesView {
    private ViewCommands<ImagesView> commands = new ViewCommands<>();

    @Override
    public void restoreState(ImagesView view, Set<ViewCommand<ImagesView>> tags) {
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void setupAdapter(List<Image> images) {
        SetupAdapterCommand command = new SetupAdapterCommand(images);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImagesView view: mViews) {
            getCurrentState(view).add(command);
            view.setupAdapter(images);
        }
        commands.afterApply(command);
    }

    @Override
    public void editImage(String image) {
        // editImage uses AddToEndStrategy like setupAdapter, so the request stays queued for as
        // long as this view state exists; each view that attaches later without having recorded
        // it, such as a newly created one, is sent editImage again on restore.
        EditImageCommand command = new EditImageCommand(image);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImagesView view: mViews) {
            getCurrentState(view).add(command);
            view.editImage(image);
        }
        commands.afterApply(command);
    }

    public class EditImageCommand extends ViewCommand<ImagesView> {
        /**
         * The string given to editImage, kept under the name path and passed back unchanged on
         * replay.
         */
        public final String path;

        EditImageCommand(String path) {
            super("editImage", AddToEndStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(ImagesView view) {
            view.editImage(path);
            getCurrentState(view).add(this);
        }
    }

    public class SetupAdapterCommand extends ViewCommand<ImagesView> {
        public final List<Image> images;

        SetupAdapterCommand(List<Image> images) {
            super("setupAdapter", AddToEndStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(ImagesView view) {
            view.setupAdapter(images);
            getCurrentState(view).add(this);
        }
    }
}
