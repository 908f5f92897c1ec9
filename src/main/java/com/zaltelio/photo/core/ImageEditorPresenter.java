package com.zaltelio.photo.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.arellomobile.mvp.viewstate.a_2;
import com.arellomobile.mvp.viewstate.b;
import com.arellomobile.mvp.viewstate.c;
import com.zaltelio.photo.core.editor.BrushStroke;
import com.zaltelio.photo.core.editor.CircleSpotlight;
import com.zaltelio.photo.core.editor.RectSpotlight;
import com.zaltelio.photo.core.editor.Sticker2;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.core.editor.VignetteOverlay;
import com.zaltelio.photo.core.enums.EditorTool;

import java.util.List;
import java.util.Set;

/**
 * View state for the editor: every view call is wrapped in a command that is
 * forwarded to the attached views and kept so it can be replayed later.
 */
public class ImageEditorPresenter extends a_2<EditorView> implements EditorView {

    /**
     * Every view call below is passed to commandQueue.a before any view is touched, and to
     * commandQueue.b only after every view in a has received it.
     */
    private c<EditorView> commandQueue = new c<>();

    /**
     * Replays as onReset. Like every command here, it calls the view first and only then adds
     * itself to d(view), so a view call that throws leaves the command unrecorded for that view.
     */
    public class UpdateViewCommand extends b<EditorView> {
        UpdateViewCommand() {
            super("updateView", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(EditorView view) {
            view.onReset();

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class OnApplyChangesCommand extends b<EditorView> {
        OnApplyChangesCommand() {
            super("onApplyChanges", com.arellomobile.mvp.a.a.a_2.class);
        }

        @Override
        public void a(EditorView view) {
            view.clearView();

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    /**
     * Uses the same "updateDrawing" name string as UpdateDrawingStrokesCommand.
     */
    public class UpdateDrawingCommand extends b<EditorView> {

        /**
         * Keeps the caller's Paint and Path objects as given, not copies, so later changes to them
         * show up when this command is replayed.
         */
        public final Paint paint;
        public final Path path;

        UpdateDrawingCommand(Paint paint, Path path) {
            super("updateDrawing", com.arellomobile.mvp.a.a.a_2.class);
            this.paint = paint;
            this.path = path;
        }

        @Override
        public void a(EditorView view) {
            view.drawPath(paint, path);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    /**
     * Shares the "updateDrawing" name string with UpdateDrawingCommand.
     */
    public class UpdateDrawingStrokesCommand extends b<EditorView> {

        public final List<BrushStroke> strokes;

        UpdateDrawingStrokesCommand(List<BrushStroke> strokes) {
            super("updateDrawing", com.arellomobile.mvp.a.a.a_2.class);
            this.strokes = strokes;
        }

        @Override
        public void a(EditorView view) {
            view.showEffects(strokes);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class StraightenTransformCommand extends b<EditorView> {

        /**
         * The constructor stores the caller's Matrix itself, so mutating it afterwards changes
         * what a replay applies.
         */
        public final Matrix matrix;

        StraightenTransformCommand(Matrix matrix) {
            super("onStraightenTransformChanged", com.arellomobile.mvp.a.a.a_2.class);
            this.matrix = matrix;
        }

        @Override
        public void a(EditorView view) {
            view.setMatrix(matrix);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class LinearTiltShiftCommand extends b<EditorView> {

        public final RectSpotlight settings;

        LinearTiltShiftCommand(RectSpotlight settings) {
            super("onLinearTiltShiftUpdated", com.arellomobile.mvp.a.a.a_2.class);
            this.settings = settings;
        }

        @Override
        public void a(EditorView view) {
            view.showOverlay(settings);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    /**
     * Replays through showTextOverlay, the same view call that showTextOverlay below forwards, so
     * both paths reach the view the same way.
     */
    public class RadialTiltShiftCommand extends b<EditorView> {

        public final CircleSpotlight settings;

        RadialTiltShiftCommand(CircleSpotlight settings) {
            super("onRadialTiltShiftUpdated", com.arellomobile.mvp.a.a.a_2.class);
            this.settings = settings;
        }

        @Override
        public void a(EditorView view) {
            view.showTextOverlay(settings);
            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class VignetteCommand extends b<EditorView> {

        public final VignetteOverlay settings;

        VignetteCommand(VignetteOverlay settings) {
            super("onVignetteUpdated", com.arellomobile.mvp.a.a.a_2.class);
            this.settings = settings;
        }

        @Override
        public void a(EditorView view) {
            view.showOptions(settings);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class StickerAddedCommand extends b<EditorView> {

        public final List<Sticker2> overlays;

        StickerAddedCommand(List<Sticker2> overlays) {
            super("onStickerAdded", com.arellomobile.mvp.a.a.a_2.class);
            this.overlays = overlays;
        }

        @Override
        public void a(EditorView view) {
            view.showFilters(overlays);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class TextAddedCommand extends b<EditorView> {

        public final List<TextSticker> texts;

        TextAddedCommand(List<TextSticker> texts) {
            super("onTextAdded", com.arellomobile.mvp.a.a.a_2.class);
            this.texts = texts;
        }

        @Override
        public void a(EditorView view) {
            view.showItems(texts);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class FrameChangedCommand extends b<EditorView> {

        /**
         * Both references are kept as passed. A Bitmap or Matrix changed later is replayed in its
         * changed state.
         */
        public final Bitmap bitmap;
        public final Matrix matrix;

        FrameChangedCommand(final Bitmap bitmap, Matrix matrix) {
            super("onFrameChanged", com.arellomobile.mvp.a.a.a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
        }

        @Override
        public void a(EditorView view) {
            view.showImage(bitmap, matrix);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class FilterChangedCommand extends b<EditorView> {

        public final Paint paint;

        FilterChangedCommand(final Paint paint) {
            super("onFilterChanged", com.arellomobile.mvp.a.a.a_2.class);
            this.paint = paint;
        }

        @Override
        public void a(EditorView view) {
            view.setTextPaint(paint);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class OverlayChangedCommand extends b<EditorView> {

        public final Bitmap bitmap;
        public final Matrix matrix;
        public final Paint paint;


        OverlayChangedCommand(final Bitmap bitmap, Matrix matrix, Paint paint) {
            super("onOverlayChanged", com.arellomobile.mvp.a.a.a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.paint = paint;
        }

        @Override
        public void a(EditorView view) {
            view.showImageWithPaint(bitmap, matrix, paint);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class ImageAdjustedCommand extends b<EditorView> {

        public final Paint paint;

        ImageAdjustedCommand(final Paint paint) {
            super("onImageAdjusted", com.arellomobile.mvp.a.a.a_2.class);
            this.paint = paint;
        }

        @Override
        public void a(EditorView view) {
            view.setPaint(paint);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class ToolChangedCommand extends b<EditorView> {

        public final EditorTool tool;

        ToolChangedCommand(final EditorTool tool) {
            super("onToolChanged", com.arellomobile.mvp.a.a.a_2.class);
            this.tool = tool;
        }

        @Override
        public void a(EditorView view) {
            view.setTool(tool);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    /**
     * The flag is stored under the name visible and reaches the view through setEnabled.
     */
    public class ShowOriginalImageCommand extends b<EditorView> {

        public final boolean visible;

        ShowOriginalImageCommand(final boolean visible) {
            super("showOriginalImage", com.arellomobile.mvp.a.a.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(EditorView view) {
            view.setEnabled(visible);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    public class SetupImageCommand extends b<EditorView> {

        public final Bitmap bitmap;
        public final Matrix matrix;
        public final RectF bounds;

        SetupImageCommand(final Bitmap bitmap, final Matrix matrix, final RectF bounds) {
            super("setupImage", com.arellomobile.mvp.a.a.a_2.class);
            this.bitmap = bitmap;
            this.matrix = matrix;
            this.bounds = bounds;
        }

        @Override
        public void a(EditorView view) {
            view.setupImage(bitmap, matrix, bounds);

            ImageEditorPresenter.this.d(view).add(this);
        }
    }

    // Replays the queued commands onto a view whose state is being restored.
    @Override
    public void a(EditorView view, Set<b<EditorView>> tag) {
        // When commandQueue.a() returns true nothing is replayed and tag is not passed on.
        if(commandQueue.a()) {
            return;
        }

        commandQueue.a(view, tag);
    }

    @Override
    public void setupImage(Bitmap bitmap, Matrix matrix, RectF bounds) {
        SetupImageCommand command = new SetupImageCommand(bitmap, matrix, bounds);
        // This runs before the view check, so the command is handed to commandQueue even when no
        // view is attached.
        commandQueue.a(command);
        // With a null or empty view set the method stops here, and commandQueue.b is never called
        // for this command.
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            // The command is recorded for the view before the view call. If setupImage throws, the
            // command stays recorded, later views are skipped and commandQueue.b is not reached.
            d(view).add(command);
            view.setupImage(bitmap, matrix, bounds);
        }

        // This is reached only after every view in a has been called without throwing.
        commandQueue.b(command);
    }

    @Override
    public void setEnabled(boolean use) {
        // Same order as setupImage: queue first, return if there is no view, record then call per
        // view, finish with commandQueue.b.
        ShowOriginalImageCommand command = new ShowOriginalImageCommand(use);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.setEnabled(use);
        }

        commandQueue.b(command);
    }

    @Override
    public void setTool(EditorTool tool) {

        // The same argument object is stored in the command and passed to each view, so every view
        // and any replay see one EditorTool value.
        ToolChangedCommand command = new ToolChangedCommand(tool);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.setTool(tool);
        }

        commandQueue.b(command);
    }

    @Override
    public void setPaint(Paint paint) {

        ImageAdjustedCommand command = new ImageAdjustedCommand(paint);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.setPaint(paint);
        }

        commandQueue.b(command);
    }

    @Override
    public void showImageWithPaint(Bitmap bitmap, Matrix matrix, Paint paint) {

        OverlayChangedCommand command = new OverlayChangedCommand(bitmap, matrix, paint);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showImageWithPaint(bitmap, matrix, paint);
        }

        commandQueue.b(command);
    }

    @Override
    public void setTextPaint(Paint paint) {

        // The Paint given here is replayed through setTextPaint, matching the direct call below.
        FilterChangedCommand command = new FilterChangedCommand(paint);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.setTextPaint(paint);
        }

        commandQueue.b(command);
    }

    @Override
    public void showImage(Bitmap bitmap, Matrix matrix) {

        FrameChangedCommand command = new FrameChangedCommand(bitmap, matrix);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showImage(bitmap, matrix);
        }

        commandQueue.b(command);
    }

    @Override
    public void showItems(List<TextSticker> items) {

        TextAddedCommand command = new TextAddedCommand(items);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showItems(items);
        }

        commandQueue.b(command);
    }

    @Override
    public void showFilters(List<Sticker2> filter) {

        // The list is stored by reference. Adding to it after this call changes what a replay
        // shows, not what the views already received.
        StickerAddedCommand command = new StickerAddedCommand(filter);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showFilters(filter);
        }

        commandQueue.b(command);
    }

    @Override
    public void showOptions(VignetteOverlay filter) {

        VignetteCommand command = new VignetteCommand(filter);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showOptions(filter);
        }

        commandQueue.b(command);
    }

    @Override
    public void showTextOverlay(CircleSpotlight settings) {

        RadialTiltShiftCommand command = new RadialTiltShiftCommand(settings);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showTextOverlay(settings);
        }

        commandQueue.b(command);
    }

    @Override
    public void showOverlay(RectSpotlight settings) {

        LinearTiltShiftCommand command = new LinearTiltShiftCommand(settings);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showOverlay(settings);
        }

        commandQueue.b(command);
    }

    @Override
    public void setMatrix(Matrix matrix) {

        StraightenTransformCommand command = new StraightenTransformCommand(matrix);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.setMatrix(matrix);
        }

        commandQueue.b(command);
    }

    @Override
    public void drawPath(Paint paint, Path path) {

        // The Path is shared, not copied, between the command and every view called here.
        UpdateDrawingCommand command = new UpdateDrawingCommand(paint, path);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.drawPath(paint, path);
        }

        commandQueue.b(command);
    }

    @Override
    public void showEffects(List<BrushStroke> strokes) {

        UpdateDrawingStrokesCommand command = new UpdateDrawingStrokesCommand(strokes);
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.showEffects(strokes);
        }

        commandQueue.b(command);
    }

    @Override
    public void onReset() {

        // The reset is queued like any other call, so it is not dropped when no view is attached.
        UpdateViewCommand command = new UpdateViewCommand();
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.onReset();
        }

        commandQueue.b(command);
    }

    @Override
    public void clearView() {

        // The command carries no arguments, so every replay makes the same clearView call.
        OnApplyChangesCommand command = new OnApplyChangesCommand();
        commandQueue.a(command);
        if (a == null || a.isEmpty()) {
            return;
        }

        for (EditorView view : a) {
            d(view).add(command);
            view.clearView();
        }

        commandQueue.b(command);
    }
}
