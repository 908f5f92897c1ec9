/*
 * Plain constants with no fields or methods.
 */
package com.zaltelio.photo.core.enums;

/**
 * What a touch on an editor overlay is doing.
 */
public enum EditorMode {
    NONE,
    MOVE,
    ROTATE_AND_SCALE,
    RESIZE_WIDTH,
    RESIZE_HEIGHT
}
