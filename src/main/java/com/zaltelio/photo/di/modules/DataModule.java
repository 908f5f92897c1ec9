/*
 * Builds the editor's fixed catalogues from resource ids: tool tabs, adjustment entries, colour
 * filters, overlays, frames, sticker groups, colour options, float values and fonts. Each list
 * keeps the order written here. The only state is the StickerIcons instance, built lazily and then
 * reused. The Sticker used here is the models type, not the editor class that draws a sticker.
 */
package com.zaltelio.photo.di.modules;

import android.graphics.ColorMatrix;
import android.graphics.Typeface;

import com.zaltelio.photo.App;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.editor.StickerIcons;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.models.ColorFilterItem;
import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;
import com.zaltelio.photo.models.Font;
import com.zaltelio.photo.models.FrameItem;
import com.zaltelio.photo.models.OverlayItem;
import com.zaltelio.photo.models.Sticker;
import com.zaltelio.photo.models.StickerPlacement;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.models.WebImageLoader;
import com.zaltelio.photo.ui.fragments.AdjustFragment;
import com.zaltelio.photo.ui.fragments.FiltersFragment;
import com.zaltelio.photo.ui.fragments.ImageAdjustmentFragment;
import com.zaltelio.photo.ui.fragments.TiltShiftFragment;
import com.zaltelio.photo.ui.fragments.TransformFragment;
import com.zaltelio.photo.ui.fragments.DrawingFragment;
import com.zaltelio.photo.ui.fragments.FramesFragment;
import com.zaltelio.photo.ui.fragments.OverlaysFragment;
import com.zaltelio.photo.ui.fragments.StickersSetFragment;
import com.zaltelio.photo.ui.fragments.TextFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's data: its tools, adjustments, filters, overlays, frames, stickers, brush colours
 * and sizes, fonts, and the icons stickers draw. Each call builds a new list.
 */
public class DataModule {

    /** Shared by every sticker, built on first use. */
    private StickerIcons stickerIcons;

    /**
     * Each call also builds new fragment instances, so tabs from two calls never share a fragment.
     * Wrapping Arrays.asList, which is fixed-size, lets callers add or remove entries.
     */
    public List<TabEntry> provideTabEntries() {
        return new ArrayList<>(Arrays.asList(
                new TabEntry(R.string.filters, R.drawable.ic_tool_filters, new FiltersFragment()),
                new TabEntry(R.string.adjust, R.drawable.ic_tool_adjust, new AdjustFragment()),
                new TabEntry(R.string.transform, R.drawable.ic_tool_transform, new TransformFragment()),
                new TabEntry(R.string.tilt_shift, R.drawable.ic_tool_tilt_shift, new TiltShiftFragment()),
                new TabEntry(R.string.overlays, R.drawable.ic_tool_overlays, new OverlaysFragment()),
                new TabEntry(R.string.frames, R.drawable.ic_tool_frames, new FramesFragment()),
                new TabEntry(R.string.stickers, R.drawable.ic_tool_stickers, new StickersSetFragment()),
                new TabEntry(R.string.text, R.drawable.ic_tool_text, new TextFragment()),
                new TabEntry(R.string.drawing, R.drawable.ic_tool_drawing, new DrawingFragment())));
    }

    /**
     * Five adjustment entries, each holding a fragment built by newInstance for its EditorTool
     * value.
     */
    public List<WebImageLoader> provideWebImageLoaders() {
        return new ArrayList<>(Arrays.asList(
                new WebImageLoader(R.string.brightness, R.drawable.ic_adjust_brightness,
                        ImageAdjustmentFragment.newInstance(EditorTool.BRIGHTNESS)),
                new WebImageLoader(R.string.contrast, R.drawable.ic_adjust_contrast,
                        ImageAdjustmentFragment.newInstance(EditorTool.CONTRAST)),
                new WebImageLoader(R.string.saturation, R.drawable.ic_adjust_saturation,
                        ImageAdjustmentFragment.newInstance(EditorTool.SATURATION)),
                new WebImageLoader(R.string.warmth, R.drawable.ic_adjust_warmth,
                        ImageAdjustmentFragment.newInstance(EditorTool.WARMTH)),
                new WebImageLoader(R.string.vignette, R.drawable.ic_adjust_vignette,
                        ImageAdjustmentFragment.newInstance(EditorTool.VIGNETTE))));
    }

    public List<ColorFilterItem> provideColorFilterItems() {
        ColorMatrix mono = new ColorMatrix();
        // A saturation of 0 gives every channel the same weighted luminance, so the image turns
        // grey.
        mono.setSaturation(0);
        // Rows are the output red, green, blue and alpha; each output channel is a weighted sum of
        // the input red, green and blue. The red row sums to 1.351, so a white pixel's red reaches
        // 344 and is clamped to 255.
        ColorMatrix sepia = new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        // Each colour channel c becomes 255 - c, so 200 becomes 55; alpha is kept.
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        ColorMatrix warm = new ColorMatrix();
        // Red is scaled by 1.15 and blue by 0.85. A red of 240 gives 276, which is clamped to 255.
        warm.setScale(1.15f, 1.0f, 0.85f, 1);
        ColorMatrix cool = new ColorMatrix();
        // The mirror of warm: blue up by 15% and red down by 15%.
        cool.setScale(0.85f, 1.0f, 1.15f, 1);
        return new ArrayList<>(Arrays.asList(
                new ColorFilterItem(R.string.filter_original, new ColorMatrix()),
                new ColorFilterItem(R.string.filter_mono, mono),
                new ColorFilterItem(R.string.filter_sepia, sepia),
                new ColorFilterItem(R.string.filter_invert, invert),
                new ColorFilterItem(R.string.filter_warm, warm),
                new ColorFilterItem(R.string.filter_cool, cool)));
    }

    public List<OverlayItem> provideOverlayItems() {
        return new ArrayList<>(Arrays.asList(
                new OverlayItem(R.drawable.overlay_sunset),
                new OverlayItem(R.drawable.overlay_moon),
                new OverlayItem(R.drawable.overlay_rose),
                new OverlayItem(R.drawable.overlay_leaf)));
    }

    public List<FrameItem> provideFrameItems() {
        return new ArrayList<>(Arrays.asList(
                new FrameItem(R.drawable.frame_white),
                new FrameItem(R.drawable.frame_black),
                new FrameItem(R.drawable.frame_gold)));
    }

    /**
     * The inner Arrays.asList lists passed to each group are fixed-size, so adding to them throws
     * UnsupportedOperationException.
     */
    public List<StickerPlacement> provideStickerPlacements() {
        return new ArrayList<>(Arrays.asList(
                new StickerPlacement(R.string.sticker_group_shapes, Arrays.asList(
                        new Sticker(R.drawable.sticker_circle),
                        new Sticker(R.drawable.sticker_square),
                        new Sticker(R.drawable.sticker_triangle),
                        new Sticker(R.drawable.sticker_diamond))),
                new StickerPlacement(R.string.sticker_group_symbols, Arrays.asList(
                        new Sticker(R.drawable.sticker_heart),
                        new Sticker(R.drawable.sticker_star)))));
    }

    /**
     * ColorOptionsFactory calls this on every get(), so each caller gets its own list.
     */
    public List<ColorOption> provideColorOptions() {
        return new ArrayList<>(Arrays.asList(
                new ColorOption(R.color.option_white),
                new ColorOption(R.color.option_black),
                new ColorOption(R.color.option_red),
                new ColorOption(R.color.option_orange),
                new ColorOption(R.color.option_yellow),
                new ColorOption(R.color.option_green),
                new ColorOption(R.color.option_blue),
                new ColorOption(R.color.option_purple)));
    }

    /**
     * Five ascending values; no unit is applied here.
     */
    public List<FloatValue> provideFloatValues() {
        return new ArrayList<>(Arrays.asList(
                new FloatValue(4), new FloatValue(8), new FloatValue(12), new FloatValue(16),
                new FloatValue(24)));
    }

    /**
     * The display names are literal strings, not resources. Typeface.create derives the bold and
     * italic faces from their base families.
     */
    public List<Font> provideFonts() {
        return new ArrayList<>(Arrays.asList(
                new Font("Sans", Typeface.SANS_SERIF),
                new Font("Sans Bold", Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)),
                new Font("Serif", Typeface.SERIF),
                new Font("Serif Italic", Typeface.create(Typeface.SERIF, Typeface.ITALIC)),
                new Font("Monospace", Typeface.MONOSPACE)));
    }

    /**
     * The first call builds the icons and later calls return that same instance, so every sticker
     * shares one border paint. That is why Sticker works on a copy. The first call needs
     * App.getContext() to return a usable Context, since the constructor reads its resources and
     * loads bitmaps.
     */
    public StickerIcons provideStickerIcons() {
        if (stickerIcons == null) {
            stickerIcons = new StickerIcons(App.getContext());
        }
        return stickerIcons;
    }
}
