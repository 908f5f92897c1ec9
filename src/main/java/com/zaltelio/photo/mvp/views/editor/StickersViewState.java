/*
 * Forwards StickersView calls to attached views and keeps a replay queue for views that attach
 * later. setupAdapter uses AddToEndStrategy, so its command is queued and replayed by
 * restoreState. showStickers uses SkipStrategy, so it reaches only the views attached at the
 * moment of the call.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StickersViewState extends MvpViewState<StickersView> implements StickersView {
    private ViewCommands<StickersView> commands = new ViewCommands<>();

    @Override
    public void restoreState(StickersView view, Set<ViewCommand<StickersView>> tags) {
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void setupAdapter(List<StickerPlacement> categories) {
        SetupAdapterCommand command = new SetupAdapterCommand(categories);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StickersView view: mViews) {
            getCurrentState(view).add(command);
            view.setupAdapter(categories);
        }
        commands.afterApply(command);
    }

    @Override
    public void showStickers(int position, ArrayList<Sticker> stickers) {
        // Under SkipStrategy beforeApply leaves the queue unchanged, so with no view attached this
        // call has no effect; with views attached it is still recorded in each view's current
        // state before the view is called.
        ShowStickersCommand command = new ShowStickersCommand(position, stickers);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StickersView view: mViews) {
            getCurrentState(view).add(command);
            view.showStickers(position, stickers);
        }
        commands.afterApply(command);
    }

    public class SetupAdapterCommand extends ViewCommand<StickersView> {
        public final List<StickerPlacement> categories;

        SetupAdapterCommand(List<StickerPlacement> categories) {
            super("setupAdapter", AddToEndStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(StickersView view) {
            view.setupAdapter(categories);
            getCurrentState(view).add(this);
        }
    }

    public class ShowStickersCommand extends ViewCommand<StickersView> {
        public final int position;
        public final ArrayList<Sticker> stickers;

        ShowStickersCommand(int position, ArrayList<Sticker> stickers) {
            // SkipStrategy keeps showStickers out of the replay queue, so restoreState never sends
            // it; a view attaching after the call gets the category adapter back but not the
            // stickers shown for a position.
            super("showStickers", SkipStrategy.class);
            this.position = position;
            this.stickers = stickers;
        }

        @Override
        public void apply(StickersView view) {
            view.showStickers(position, stickers);
            getCurrentState(view).add(this);
        }
    }
}
