/*
 * Holds a title id, an icon id and a Fragment for one list entry. getTool hands back the same
 * Fragment instance each time, so every caller shares it.
 */
package com.zaltelio.photo.models;

import android.support.v4.app.Fragment;

/**
 * One adjustment in the adjust list: its title, its icon and the fragment that edits it.
 */
public class WebImageLoader {
    private final int title;
    private final int icon;
    private final Fragment tool;

    public WebImageLoader(int title, int icon, Fragment tool) {
        this.title = title;
        this.icon = icon;
        this.tool = tool;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Fragment getTool() {
        return tool;
    }
}
