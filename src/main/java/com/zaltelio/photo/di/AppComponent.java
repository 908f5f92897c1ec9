/*
 * Declares the dependency graph's surface: one accessor for the application Context and one inject
 * overload per class whose fields are filled from the graph. DaggerAppComponent implements it, and
 * code reaches it through App.getAppComponent().
 */
package com.zaltelio.photo.di;

import android.content.Context;

import com.zaltelio.photo.core.editor.Sticker;
import com.zaltelio.photo.core.editor.TextSticker;
import com.zaltelio.photo.presenters.AdjustPresenter;
import com.zaltelio.photo.presenters.BrushOptionsPresenter;
import com.zaltelio.photo.presenters.ColorPickerPresenter;
import com.zaltelio.photo.presenters.FramePresenter;
import com.zaltelio.photo.presenters.FiltersPresenter;
import com.zaltelio.photo.presenters.ItemListPresenter;
import com.zaltelio.photo.presenters.OverlayPresenter;
import com.zaltelio.photo.presenters.StickerGroupPresenter;
import com.zaltelio.photo.presenters.StickerPresenter;
import com.zaltelio.photo.presenters.ToolsPresenter;
import com.zaltelio.photo.ui.dialogs.FontPickerDialog;

public interface AppComponent {
    /**
     * The implementation caches the first value in DoubleCheck, so every call returns the same
     * Context.
     */
    Context getContext();

    //
    // Presenters
    //
    void inject(OverlayPresenter overlayPresenter);
    /**
     * Java picks the overload by the argument's compile-time type, so a caller must hold a
     * reference typed as one of these classes for its fields to be filled.
     */
    void inject(StickerPresenter stickerPresenter);
    void inject(StickerGroupPresenter stickerGroupPresenter);
    void inject(ToolsPresenter toolsPresenter);
    void inject(AdjustPresenter adjustPresenter);
    void inject(ColorPickerPresenter colorPickerPresenter);
    void inject(BrushOptionsPresenter brushOptionsPresenter);
    void inject(FiltersPresenter filtersPresenter);
    void inject(ItemListPresenter itemListPresenter);
    void inject(FramePresenter framePresenter);

    //
    // Stickers
    //
    void inject(Sticker sticker);
    void inject(TextSticker textSticker);

    //
    // Dialogs
    //
    void inject(FontPickerDialog fontPickerDialog);
}
