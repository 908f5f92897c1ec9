/*
 * Scales a RectF in place about its own centre, and moves a RectF so that its centre turns about a
 * pivot while its size and orientation stay the same.
 */
package com.zaltelio.photo.utils;

import android.graphics.RectF;

public class RectFUtils {

    public static void scaleRect(RectF r, float scale) {
        float width = r.width();
        float height = r.height();
        float newWidth = scale * width;
        float newHeight = scale * height;
        // Half the growth goes to each side. For example, width 100 at scale 1.5 moves left out by
        // 25 and right out by 25, keeping the centre. A scale below 1 shrinks the rectangle.
        float dx = (newWidth - width) / 2;
        float dy = (newHeight - height) / 2;
        r.left -= dx;
        r.right += dx;
        r.top -= dy;
        r.bottom += dy;
    }

    public static void rotateRect(RectF r, float cx, float cy, float angle) {
        float Dx = r.centerX();
        float Dy = r.centerY();
        double radians = Math.toRadians(angle);
        float sinA = (float) Math.sin(radians);
        float cosA = (float) Math.cos(radians);
        float deltaX = Dx - cx;
        float deltaY = Dy - cy;

        // Rotates the centre about (cx, cy). With y pointing down, a positive angle turns
        // clockwise, so centre (10, 0) about the origin by 90 lands on (0, 10).
        float x = cx + deltaX * cosA - deltaY * sinA;
        float y = cy + deltaY * cosA + deltaX * sinA;

        r.offset(x - Dx, y - Dy);
    }

}
