/*
 * Records every editor view call as a replayable command and also forwards it to each attached
 * view. Each EditorView method wraps its arguments in a matching inner command and hands it to
 * commandQueue.beforeApply. It then adds the command to getCurrentState(view) and makes the same
 * call on each view in mViews, and ends with commandQueue.afterApply. The inner commands repeat
 * that view call in apply, and restoreState drives them through commandQueue.reapply to bring a
 * view up to date. The command queue, the attached view set and the per-view sets of applied
 * commands are the state all of this shares.
 */
package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.CircleSpotlight;
import com.zaltelio.photo.core.editor.RectSpotlight;
import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.List;
import java.util.Set;

/**
 * View state for the editor: every view call is wrapped in a command that is
 * forwarded to the attached views and kept so it can be replayed later.
 */
public class ImageEditorPresenter extends MvpViewState<EditorView> implements EditorView {

    /**
     * Every view call below is passed to commandQueue.beforeApply before any view is touched, and
     * to commandQueue.afterApply only after every view in mViews has received it.
     */
    private ViewCommands<EditorView> commandQueue = new ViewCommands<>();

    /**
     * Replays as updateView. Like every command here, it calls the view first and only then adds
     * itself to getCurrentState(view), so a view call that throws leaves the command unrecorded
     * for that view.
     */
    public class UpdateViewCommand extends ViewCommand<EditorView> {
        UpdateViewCommand() {
            // The string is the command's tag and the class picks the queue strategy. With
            // AddToEndStrategy each updateView call adds one more command, so three calls leave
            // three queued entries that all replay.
            super("updateView", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorView view) {
            view.updateView();

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Replays as onApplyChanges. Like UpdateViewCommand it keeps no fields, so a restored view
     * gets one onApplyChanges for each call queued before it.
     */
    public class OnApplyChangesCommand extends ViewCommand<EditorView> {
        OnApplyChangesCommand() {
            super("onApplyChanges", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorView view) {
            view.onApplyChanges();

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class UpdateDrawingCommand extends ViewCommand<EditorView> {

        /**
         * Both fields hold the caller's own Paint and Path, not copies, so edits made to those
         * objects after this command is queued appear when it is replayed.
         */
        public final Paint paint;
        public final Path path;

        UpdateDrawingCommand(Paint paint, Path path) {
            super("updateDrawing", AddToEndStrategy.class);
            this.paint = paint;
            this.path = path;
        }

        @Override
        public void apply(EditorView view) {
            view.updateDrawing(paint, path);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class UpdateDrawingStrokesCommand extends ViewCommand<EditorView> {

        /**
         * The list reference is kept as given. A list the caller clears after the call replays as
         * empty, and a null list is stored and replayed as null.
         */
        public final List<BrushStroke> strokes;

        UpdateDrawingStrokesCommand(List<BrushStroke> strokes) {
            // Uses the same tag, updateDrawing, as UpdateDrawingCommand. The two overloads of
            // updateDrawing are told apart by command class and fields, not by tag.
            super("updateDrawing", AddToEndStrategy.class);
            this.strokes = strokes;
        }

        @Override
        public void apply(EditorView view) {
            view.updateDrawing(strokes);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class StraightenTransformCommand extends ViewCommand<EditorView> {

        /**
         * The straighten Matrix is kept by reference, so a replay passes the Matrix as it stands
         * at replay time, not as it was when the call was made.
         */
        public final Matrix matrix;

        StraightenTransformCommand(Matrix matrix) {
            super("onStraightenTransformChanged", AddToEndStrategy.class);
            this.matrix = matrix;
        }

        @Override
        public void apply(EditorView view) {
            view.onStraightenTransformChanged(matrix);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class LinearTiltShiftCommand extends ViewCommand<EditorView> {

        /**
         * Holds the caller's RectSpotlight as given. Nothing here checks it for null, so a null
         * reaches every view both directly and on replay.
         */
        public final RectSpotlight settings;

        LinearTiltShiftCommand(RectSpotlight settings) {
            super("onLinearTiltShiftUpdated", AddToEndStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(EditorView view) {
            view.onLinearTiltShiftUpdated(settings);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Replays through onRadialTiltShiftUpdated, the same view call the method below forwards, so
     * both paths reach the view the same way.
     */
    public class RadialTiltShiftCommand extends ViewCommand<EditorView> {

        public final CircleSpotlight settings;

        RadialTiltShiftCommand(CircleSpotlight settings) {
            super("onRadialTiltShiftUpdated", AddToEndStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(EditorView view) {
            view.onRadialTiltShiftUpdated(settings);
            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class VignetteCommand extends ViewCommand<EditorView> {

        /**
         * Holds the VignetteOverlay passed to onVignetteUpdated, handed back unchanged to the view
         * when the command is replayed.
         */
        public final VignetteOverlay settings;

        VignetteCommand(VignetteOverlay settings) {
            super("onVignetteUpdated", AddToEndStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(EditorView view) {
            view.onVignetteUpdated(settings);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class StickerAddedCommand extends ViewCommand<EditorView> {

        /**
         * Each onStickerAdded call queues its own command with the list it was given, so after two
         * calls a restored view receives both lists in call order.
         */
        public final List<Sticker> stickers;

        StickerAddedCommand(List<Sticker> stickers) {
            super("onStickerAdded", AddToEndStrategy.class);
            this.stickers = stickers;
        }

        @Override
        public void apply(EditorView view) {
            view.onStickerAdded(stickers);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class TextAddedCommand extends ViewCommand<EditorView> {

        /**
         * As with stickers, the TextSticker list is stored by reference and replayed to
         * onTextAdded.
         */
        public final List<TextSticker> texts;

        TextAddedCommand(List<TextSticker> texts) {
            super("onTextAdded", AddToEndStrategy.class);
            this.texts = texts;
        }

        @Override
        public void apply(EditorView view) {
            view.onTextAdded(texts);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class FrameChangedCommand extends ViewCommand<EditorView> {

        /**
         * The frame Bitmap and its Matrix are stored together, so a replay hands the view both
         * values from one call, never a bitmap from one call with a matrix from another.
         */
        public final Bitmap bitmap;
        public final Matrix matrix;

        FrameChangedCommand(final Bitmap bitmap, Matrix matrix) {
            super("onFrameChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
        }

        @Override
        public void apply(EditorView view) {
            view.onFrameChanged(bitmap, matrix);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class FilterChangedCommand extends ViewCommand<EditorView> {

        public final Paint paint;

        FilterChangedCommand(final Paint paint) {
            super("onFilterChanged", AddToEndStrategy.class);
            this.paint = paint;
        }

        @Override
        public void apply(EditorView view) {
            view.onFilterChanged(paint);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class OverlayChangedCommand extends ViewCommand<EditorView> {

        /**
         * The three overlay values are stored together and replayed as one onOverlayChanged call
         * in the order bitmap, matrix, paint.
         */
        public final Bitmap bitmap;
        public final Matrix matrix;
        public final Paint paint;


        OverlayChangedCommand(final Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onOverlayChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void apply(EditorView view) {
            view.onOverlayChanged(bitmap, matrix, paint);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class ImageAdjustedCommand extends ViewCommand<EditorView> {

        /**
         * The adjustment Paint is kept by reference, so a Paint changed after the call replays
         * with its changed settings.
         */
        public final Paint paint;

        ImageAdjustedCommand(final Paint paint) {
            super("onImageAdjusted", AddToEndStrategy.class);
            this.paint = paint;
        }

        @Override
        public void apply(EditorView view) {
            view.onImageAdjusted(paint);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class ToolChangedCommand extends ViewCommand<EditorView> {

        /**
         * This field is an enum constant, so unlike the Paint and Matrix fields it cannot change
         * after the call. Switching tools three times queues three commands, and a replay ends on
         * the last tool.
         */
        public final EditorTool tool;

        ToolChangedCommand(final EditorTool tool) {
            super("onToolChanged", AddToEndStrategy.class);
            this.tool = tool;
        }

        @Override
        public void apply(EditorView view) {
            view.onToolChanged(tool);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class ShowOriginalImageCommand extends ViewCommand<EditorView> {

        /**
         * The boolean is a primitive copied at construction. So showOriginalImage(true) followed
         * by showOriginalImage(false) queues two commands and replays true then false, leaving the
         * view on false.
         */
        public final boolean visible;

        ShowOriginalImageCommand(final boolean visible) {
            super("showOriginalImage", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(EditorView view) {
            view.showOriginalImage(visible);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    public class SetupImageCommand extends ViewCommand<EditorView> {

        /**
         * Bitmap, Matrix and bounds are the three values setupImage forwards. All are held by
         * reference and replayed together.
         */
        public final Bitmap bitmap;
        public final Matrix matrix;
        public final RectF bounds;

        SetupImageCommand(final Bitmap bitmap, final Matrix matrix, final RectF bounds) {
            super("setupImage", AddToEndStrategy.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.bounds = bounds;
        }

        @Override
        public void apply(EditorView view) {
            view.setupImage(bitmap, matrix, bounds);

            ImageEditorPresenter.this.getCurrentState(view).add(this);
        }
    }

    // Replays the queued commands onto a view whose state is being restored.
    @Override
    public void restoreState(EditorView view, Set<ViewCommand<EditorView>> currentState) {
        // When the queue is empty nothing is replayed and currentState is not passed on.
        if(commandQueue.isEmpty()) {
            return;
        }

        // Replay goes through each queued command's apply method, which calls the view and then
        // records the command in that view's state.
        commandQueue.reapply(view, currentState);
    }

    @Override
    public void setupImage(Bitmap bitmap, Matrix matrix, RectF bounds) {
        SetupImageCommand command = new SetupImageCommand(bitmap, matrix, bounds);
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept and can reach a view later through restoreState.
        commandQueue.beforeApply(command);
        // With a null or empty view set the method stops here, and afterApply is never called
        // for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            // The command is recorded for the view before the view call. If setupImage throws, the
            // command stays recorded, later views are skipped and afterApply is not reached.
            getCurrentState(view).add(command);
            view.setupImage(bitmap, matrix, bounds);
        }

        // This is reached only after every view in mViews has been called without throwing.
        commandQueue.afterApply(command);
    }

    @Override
    public void showOriginalImage(boolean visible) {
        // Same order as setupImage: queue first, return if there is no view, record then call per
        // view, finish with afterApply.
        ShowOriginalImageCommand command = new ShowOriginalImageCommand(visible);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.showOriginalImage(visible);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onToolChanged(EditorTool tool) {

        // Nothing in this method checks its argument, so a null tool is queued and passed to every
        // view unchanged.
        ToolChangedCommand command = new ToolChangedCommand(tool);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onToolChanged(tool);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onImageAdjusted(Paint paint) {

        // Each adjustment call adds a new command rather than replacing the last. With
        // AddToEndStrategy, ten calls leave ten ImageAdjustedCommand entries to replay.
        ImageAdjustedCommand command = new ImageAdjustedCommand(paint);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onImageAdjusted(paint);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onOverlayChanged(Bitmap bitmap, Matrix matrix, Paint paint) {

        // All three overlay arguments go into one command, so replay restores them as a set,
        // matching the single call made to each view below.
        OverlayChangedCommand command = new OverlayChangedCommand(bitmap, matrix, paint);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onOverlayChanged(bitmap, matrix, paint);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onFilterChanged(Paint paint) {

        // The Paint given here is replayed through onFilterChanged, matching the direct call below.
        FilterChangedCommand command = new FilterChangedCommand(paint);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onFilterChanged(paint);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onFrameChanged(Bitmap bitmap, Matrix matrix) {

        FrameChangedCommand command = new FrameChangedCommand(bitmap, matrix);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onFrameChanged(bitmap, matrix);
        }

        // afterApply runs once per call, after the last view, not once per view.
        commandQueue.afterApply(command);
    }

    @Override
    public void onTextAdded(List<TextSticker> items) {

        // The items parameter becomes TextAddedCommand.texts, and the same list object goes to the
        // queue and to every view.
        TextAddedCommand command = new TextAddedCommand(items);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onTextAdded(items);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onStickerAdded(List<Sticker> stickers) {

        StickerAddedCommand command = new StickerAddedCommand(stickers);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onStickerAdded(stickers);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onVignetteUpdated(VignetteOverlay vignette) {

        // The vignette object is shared by the queued command and every view, so a view that edits
        // it also changes what replay will deliver.
        VignetteCommand command = new VignetteCommand(vignette);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onVignetteUpdated(vignette);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onRadialTiltShiftUpdated(CircleSpotlight settings) {

        RadialTiltShiftCommand command = new RadialTiltShiftCommand(settings);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onRadialTiltShiftUpdated(settings);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onLinearTiltShiftUpdated(RectSpotlight settings) {

        // Linear and radial tilt-shift go through separate commands and view methods, so queuing
        // one leaves the other's queued entries untouched.
        LinearTiltShiftCommand command = new LinearTiltShiftCommand(settings);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onLinearTiltShiftUpdated(settings);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onStraightenTransformChanged(Matrix matrix) {

        // The Matrix is queued by reference before any view sees it. If a view mutates it during
        // the call, the queued command replays the mutated Matrix.
        StraightenTransformCommand command = new StraightenTransformCommand(matrix);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onStraightenTransformChanged(matrix);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void updateDrawing(Paint paint, Path path) {

        // This overload takes one Paint and Path and builds UpdateDrawingCommand, while the list
        // overload below builds UpdateDrawingStrokesCommand.
        UpdateDrawingCommand command = new UpdateDrawingCommand(paint, path);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.updateDrawing(paint, path);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void updateDrawing(List<BrushStroke> strokes) {

        // A null or empty strokes list is still queued and forwarded, since nothing here skips it.
        UpdateDrawingStrokesCommand command = new UpdateDrawingStrokesCommand(strokes);
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each view receives the same list object the command holds, so the direct call and a
        // later replay see one shared list.
        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.updateDrawing(strokes);
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void updateView() {

        // updateView carries no data, yet each call still queues a command, so replay repeats
        // updateView as many times as it was called.
        UpdateViewCommand command = new UpdateViewCommand();
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.updateView();
        }

        commandQueue.afterApply(command);
    }

    @Override
    public void onApplyChanges() {

        // The command carries no arguments, so every replay makes the same onApplyChanges call.
        OnApplyChangesCommand command = new OnApplyChangesCommand();
        commandQueue.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditorView view : mViews) {
            getCurrentState(view).add(command);
            view.onApplyChanges();
        }

        commandQueue.afterApply(command);
    }
}
