/*
 * Sets the title and subtitle of an activity's support action bar. Every method casts the given
 * FragmentActivity to EditorActivity, so any other activity throws ClassCastException, and each
 * method does nothing when that activity has no action bar.
 */
package com.zaltelio.photo.utils;

import android.support.v4.app.FragmentActivity;

import com.zaltelio.photo.ui.activities.EditorActivity;

public class ActionBarUtils {

    public static void setShowTitle(boolean showTitle, FragmentActivity fragmentActivity) {
        // The null check and the setter each fetch the action bar again through the same cast.
        if(((EditorActivity)fragmentActivity).getSupportActionBar()!=null)
            ((EditorActivity)fragmentActivity).getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
    }

    /**
     * titleRes is a string resource id passed straight to setTitle(int).
     */
    public static void setTitleRes(int titleRes, FragmentActivity fragmentActivity) {
        if(((EditorActivity)fragmentActivity).getSupportActionBar()!=null)
            ((EditorActivity) fragmentActivity).getSupportActionBar().setTitle(titleRes);
    }

    public static void setSubtitleRes(int subtitleRes, FragmentActivity fragmentActivity) {
        if(((EditorActivity)fragmentActivity).getSupportActionBar()!=null)
            ((EditorActivity) fragmentActivity).getSupportActionBar().setSubtitle(subtitleRes);
    }

    public static void setSubtitle(String subtitle, FragmentActivity fragmentActivity) {
        if(((EditorActivity)fragmentActivity).getSupportActionBar()!=null)
            ((EditorActivity) fragmentActivity).getSupportActionBar().setSubtitle(subtitle);
    }
}
