/*
 * Converts dp to pixels by multiplying by the display density from the app component's context.
 * For example, 8 dp at density 2.0 gives 16 px.
 */
package com.zaltelio.photo.utils;

import com.zaltelio.photo.App;

public class DensityUtils {

    public static float dpToPx(float dp) {
        float result = dp * getDensity();
        return result;
    }

    private static float getDensity() {
        float density = App.getAppComponent().getContext().getResources().getDisplayMetrics().density;
        return density;
    }
}
