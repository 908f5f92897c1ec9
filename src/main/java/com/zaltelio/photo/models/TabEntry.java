/*
 * Bundles a title id, an icon id and a Fragment instance for one editor tool. The same Fragment
 * object is returned every time, so callers share that instance rather than getting new ones.
 */
package com.zaltelio.photo.models;

import android.support.v4.app.Fragment;

/**
 * One tool in the editor's tools list: its title, its icon and the fragment that opens for it.
 */
public class TabEntry {
    private final int title;
    private final int icon;
    private final Fragment fragment;

    public TabEntry(int title, int icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
