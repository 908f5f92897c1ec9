/*
 * Measures two-finger gestures from MotionEvent pointers 0 and 1: their distance, their angle, and
 * which pointer to track when one lifts. The pinch methods need at least two pointers, since
 * getX(1) otherwise throws.
 */
package com.zaltelio.photo.utils;

import android.view.MotionEvent;

public class TouchGeometry {

    public static float distance(int dx, int dy) {
        // dx*dx + dy*dy is computed in int, so it wraps once the sum exceeds Integer.MAX_VALUE,
        // about 46341 per axis.
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        return distance;
    }

    public static float getPinchDistance(MotionEvent pinchEvent) {
        float A, B;
        // Both branches differ only in the sign of A and B, which squaring removes, so the
        // distance is the same either way.
        if (pinchEvent.getX(0) < pinchEvent.getX(1)) {
            A = pinchEvent.getX(0) - pinchEvent.getX(1);
            B = pinchEvent.getY(0) - pinchEvent.getY(1);
        } else {
            A = pinchEvent.getX(1) - pinchEvent.getX(0);
            B = pinchEvent.getY(1) - pinchEvent.getY(0);
        }
        float distance = (float) Math.sqrt(A * A + B * B);
        return distance;
    }

    /**
     * The pointer that later moves are measured from: when the first of the fingers lifts, the
     * second, which becomes pointer 0 in the next events; otherwise the first.
     */
    public static int getAnchorIndex(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                && event.getActionIndex() == 0 ? 1 : 0;
    }

    public static float getPinchAngle(MotionEvent pinchEvent) {
        double deltaX = (pinchEvent.getX(0) - pinchEvent.getX(1));
        double deltaY = (pinchEvent.getY(0) - pinchEvent.getY(1));
        // Angle of the vector from pointer 1 to pointer 0, in degrees from -180 to 180. With y
        // pointing down, pointer 0 directly below pointer 1 gives 90.
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }
}
