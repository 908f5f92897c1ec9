/*
 * Sits between a presenter and every attached EditorToolsView, turning each interface call into a
 * command object that is both queued in commands and sent to the views. Each public method builds
 * its command and hands it to commands.beforeApply, which under AddToEndStrategy appends it to the
 * queue. It then marks the command applied for each attached view before calling that view. When a
 * view attaches later, restoreState replays the queued commands it has not yet recorded through
 * each command's apply, which calls the view and records the command in that view's current state.
 */
package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.Set;

public class EditorToolsViewState extends MvpViewState<EditorToolsView> implements EditorToolsView {
    /**
     * Replay queue for this view state; it outlives any single attached view and grows with every
     * call, because AddToEndStrategy only appends and no command here replaces or removes an
     * earlier one.
     */
    private ViewCommands<EditorToolsView> commands = new ViewCommands<>();

    @Override
    public void restoreState(EditorToolsView view, Set<ViewCommand<EditorToolsView>> tags) {
        // With nothing queued there is nothing to replay; otherwise reapply passes over the
        // commands in tags, which are those already recorded for this view, so a view is not sent
        // the same command twice.
        if (commands.isEmpty()) {
            return;
        }
        commands.reapply(view, tags);
    }

    @Override
    public void changeToolbarTitle(int title) {
        // The command reaches beforeApply before the view check below, so it is queued even when
        // no view is attached, and a view attaching afterwards still receives it through
        // restoreState.
        ChangeToolbarTitleCommand command = new ChangeToolbarTitleCommand(title);
        commands.beforeApply(command);
        // With no views the method returns before afterApply, leaving the command queued but shown
        // to no view until one attaches and restores.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            // Recording the command in this view's current state before calling the view means a
            // later restoreState for the same view skips it instead of repeating it.
            getCurrentState(view).add(command);
            view.changeToolbarTitle(title);
        }
        commands.afterApply(command);
    }

    @Override
    public void changeToolbarSubtitle(int subtitle) {
        ChangeToolbarSubtitleCommand command = new ChangeToolbarSubtitleCommand(subtitle);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.changeToolbarSubtitle(subtitle);
        }
        commands.afterApply(command);
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        // Each change appends a new command, so calls with 10, 20 and 30 leave three queued
        // commands; a view attaching afterwards receives onBrightnessChanged with 10, then 20,
        // then 30, in that order, ending on 30. Contrast, saturation, warmth and vignette below
        // queue their values the same way.
        OnBrightnessChangedCommand command = new OnBrightnessChangedCommand(brightness);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onBrightnessChanged(brightness);
        }
        commands.afterApply(command);
    }

    @Override
    public void onContrastChanged(int contrast) {
        OnContrastChangedCommand command = new OnContrastChangedCommand(contrast);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onContrastChanged(contrast);
        }
        commands.afterApply(command);
    }

    @Override
    public void onSaturationChanged(int saturation) {
        OnSaturationChangedCommand command = new OnSaturationChangedCommand(saturation);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onSaturationChanged(saturation);
        }
        commands.afterApply(command);
    }

    @Override
    public void onWarmthChanged(int warmth) {
        OnWarmthChangedCommand command = new OnWarmthChangedCommand(warmth);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onWarmthChanged(warmth);
        }
        commands.afterApply(command);
    }

    @Override
    public void onStraightenTransformChanged(int angle) {
        // The angle travels unchanged into the command's straightenTransform field and comes back
        // out as the angle argument on replay.
        OnStraightenTransformChangedCommand command = new OnStraightenTransformChangedCommand(angle);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onStraightenTransformChanged(angle);
        }
        commands.afterApply(command);
    }

    @Override
    public void onVignetteChanged(int vignette) {
        OnVignetteChangedCommand command = new OnVignetteChangedCommand(vignette);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.onVignetteChanged(vignette);
        }
        commands.afterApply(command);
    }

    @Override
    public void setEditorTool(EditorTool editorTool) {
        // Earlier setEditorTool commands also stay queued, so a view attaching later is sent every
        // tool chosen so far, in order, ending on the latest one.
        SetEditorToolCommand command = new SetEditorToolCommand(editorTool);
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.setEditorTool(editorTool);
        }
        commands.afterApply(command);
    }

    @Override
    public void setSeekBarValues(int min, int max, int progress) {
        SetSeekBarValuesCommand command = new SetSeekBarValuesCommand(min, max, progress);
        // The three values keep their order: min, max and progress become firstValue,
        // secondValue and thirdValue.
        commands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorToolsView view: mViews) {
            getCurrentState(view).add(command);
            view.setSeekBarValues(min, max, progress);
        }
        commands.afterApply(command);
    }

    /**
     * Replay form of changeToolbarTitle; it is an inner class rather than a static one so that
     * apply can reach the enclosing view state's getCurrentState.
     */
    public class ChangeToolbarTitleCommand extends ViewCommand<EditorToolsView> {
        public final int title;

        /**
         * The tag string and strategy class are fixed per command type, and the argument is kept
         * in a public final field for replay.
         */
        ChangeToolbarTitleCommand(int title) {
            super("changeToolbarTitle", AddToEndStrategy.class);
            this.title = title;
        }

        /**
         * Called by commands.reapply during restoreState: it repeats the original call on the
         * view, then records itself in that view's current state so the same view is not sent it
         * again. Every command class in this file follows the same two steps.
         */
        @Override
        public void apply(EditorToolsView view) {
            view.changeToolbarTitle(title);
            getCurrentState(view).add(this);
        }
    }

    public class ChangeToolbarSubtitleCommand extends ViewCommand<EditorToolsView> {
        public final int subtitle;

        ChangeToolbarSubtitleCommand(int subtitle) {
            super("changeToolbarSubtitle", AddToEndStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.changeToolbarSubtitle(subtitle);
            getCurrentState(view).add(this);
        }
    }

    public class OnBrightnessChangedCommand extends ViewCommand<EditorToolsView> {
        public final int brightness;

        OnBrightnessChangedCommand(int brightness) {
            super("onBrightnessChanged", AddToEndStrategy.class);
            this.brightness = brightness;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onBrightnessChanged(brightness);
            getCurrentState(view).add(this);
        }
    }

    public class OnContrastChangedCommand extends ViewCommand<EditorToolsView> {
        public final int contrast;

        OnContrastChangedCommand(int contrast) {
            super("onContrastChanged", AddToEndStrategy.class);
            this.contrast = contrast;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onContrastChanged(contrast);
            getCurrentState(view).add(this);
        }
    }

    public class OnSaturationChangedCommand extends ViewCommand<EditorToolsView> {
        public final int saturation;

        OnSaturationChangedCommand(int saturation) {
            super("onSaturationChanged", AddToEndStrategy.class);
            this.saturation = saturation;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onSaturationChanged(saturation);
            getCurrentState(view).add(this);
        }
    }

    public class OnWarmthChangedCommand extends ViewCommand<EditorToolsView> {
        public final int warmth;

        OnWarmthChangedCommand(int warmth) {
            super("onWarmthChanged", AddToEndStrategy.class);
            this.warmth = warmth;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onWarmthChanged(warmth);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The constructor takes the straightening angle and keeps it under the name
     * straightenTransform.
     */
    public class OnStraightenTransformChangedCommand extends ViewCommand<EditorToolsView> {
        public final int straightenTransform;

        OnStraightenTransformChangedCommand(int angle) {
            super("onStraightenTransformChanged", AddToEndStrategy.class);
            this.straightenTransform = angle;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onStraightenTransformChanged(straightenTransform);
            getCurrentState(view).add(this);
        }
    }

    public class OnVignetteChangedCommand extends ViewCommand<EditorToolsView> {
        public final int vignette;

        OnVignetteChangedCommand(int vignette) {
            super("onVignetteChanged", AddToEndStrategy.class);
            this.vignette = vignette;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.onVignetteChanged(vignette);
            getCurrentState(view).add(this);
        }
    }

    public class SetEditorToolCommand extends ViewCommand<EditorToolsView> {
        public final EditorTool tool;

        SetEditorToolCommand(EditorTool tool) {
            super("setEditorTool", AddToEndStrategy.class);
            this.tool = tool;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.setEditorTool(tool);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the three seek bar integers by position only; apply hands them back in the same order,
     * so changing any assignment below would mix up min, max and progress on replay.
     */
    public class SetSeekBarValuesCommand extends ViewCommand<EditorToolsView> {
        public final int firstValue;
        public final int secondValue;
        public final int thirdValue;

        SetSeekBarValuesCommand(int firstValue, int secondValue, int thirdValue) {
            super("setSeekBarValues", AddToEndStrategy.class);
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }

        @Override
        public void apply(EditorToolsView view) {
            view.setSeekBarValues(firstValue, secondValue, thirdValue);
            getCurrentState(view).add(this);
        }
    }
}
