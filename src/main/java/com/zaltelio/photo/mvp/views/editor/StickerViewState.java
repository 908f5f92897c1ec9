package com.zaltelio.photo.mvp.views.editor;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zaltelio.photo.models.Sticker;

import java.util.List;
import java.util.Set;

/**
 * Records the commands sent to {@link StickerView} and replays them on attached views.
 */
public class StickerViewState extends MvpViewState<StickerView> implements StickerView {
    /**
     * Command log for this view. restoreState replays it into a view.
     */
    private ViewCommands<StickerView> viewState = new ViewCommands<>();

    @Override
    public void restoreState(StickerView view, Set<ViewCommand<StickerView>> commands) {
        if (viewState.isEmpty()) {
            return;
        }
        viewState.reapply(view, commands);
    }

    @Override
    public void setupAdapter(List<Sticker> stickers) {
        final SetupStickersCommand command = new SetupStickersCommand(stickers);
        // The command is logged before the view check, so a call made with no view attached still
        // reaches the log. In that case afterApply below is skipped.
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StickerView view : mViews) {
            // The command is marked in the view's current state before the call, so the mark stays
            // even if the call throws.
            getCurrentState(view).add(command);
            view.setupAdapter(stickers);
        }

        // Runs only when at least one view was attached.
        viewState.afterApply(command);
    }

    @Override
    public void setupToolbarSubtitle(int subtitleRes) {
        final SetupToolbarSubtitleCommand command = new SetupToolbarSubtitleCommand(subtitleRes);
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StickerView view : mViews) {
            getCurrentState(view).add(command);
            view.setupToolbarSubtitle(subtitleRes);
        }

        viewState.afterApply(command);
    }

    @Override
    public void addSticker(Bitmap bitmap) {
        final AddStickerCommand command = new AddStickerCommand(bitmap);
        viewState.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (StickerView view : mViews) {
            getCurrentState(view).add(command);
            view.addSticker(bitmap);
        }

        viewState.afterApply(command);
    }

    public class SetupStickersCommand
            extends ViewCommand<StickerView> {
        /**
         * Holds the caller's list itself, not a copy, so later changes to that list show up on
         * replay.
         */
        public final List<Sticker> stickers;

        SetupStickersCommand(List<Sticker> stickers) {
            super("setupAdapter", AddToEndStrategy.class);
            this.stickers = stickers;
        }

        @Override
        public void apply(StickerView view) {
            view.setupAdapter(stickers);
            // On replay the view is called first and marked afterwards, the reverse of the order
            // in setupAdapter above.
            getCurrentState(view).add(this);
        }
    }

    public class SetupToolbarSubtitleCommand
            extends ViewCommand<StickerView> {
        public final int subtitleRes;

        SetupToolbarSubtitleCommand(int subtitleRes) {
            super("setupToolbarSubtitle", AddToEndStrategy.class);
            this.subtitleRes = subtitleRes;
        }

        @Override
        public void apply(StickerView view) {
            view.setupToolbarSubtitle(subtitleRes);
            getCurrentState(view).add(this);
        }
    }

    public class AddStickerCommand
            extends ViewCommand<StickerView> {
        /**
         * The bitmap stays referenced for as long as this command is kept.
         */
        public final Bitmap bitmap;

        AddStickerCommand(Bitmap bitmap) {
            // Uses SkipStrategy, where the other two commands here pass AddToEndStrategy. Each
            // addSticker call makes its own command, even for the same bitmap.
            super("addSticker", SkipStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(StickerView view) {
            view.addSticker(bitmap);
            getCurrentState(view).add(this);
        }
    }
}
