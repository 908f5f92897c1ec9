/*
 * Plain constants with no fields or methods. DataModule passes BRIGHTNESS, CONTRAST, SATURATION,
 * WARMTH and VIGNETTE to ImageAdjustmentFragment.newInstance to build its adjustment entries.
 */
package com.zaltelio.photo.core.enums;

/**
 * The editor's tools.
 */
public enum EditorTool {
    NONE,
    FILTERS,
    ADJUST,
    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    WARMTH,
    TILT_SHIFT,
    TILT_SHIFT_LINEAR,
    TILT_SHIFT_RADIAL,
    VIGNETTE,
    OVERLAYS,
    TRANSPARENCY,
    FRAMES,
    STICKERS,
    TEXT,
    TEXT_COLOR,
    TEXT_FONT,
    DRAWING,
    BRUSH_SIZE,
    BRUSH_COLOR,
    TRANSFORM,
    TRANSFORM_STRAIGHTEN,
    TRANSFORM_HORIZONTAL,
    TRANSFORM_VERTICAL
}
