package com.zaltelio.photo.mvp.views.editor;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.TabEntry;

import java.util.List;

/**
 * Tool list view. ToolsViewState records setupTools calls and replays them to views.
 */
public interface ToolsView
        extends MvpView {
    void setupTools(List<TabEntry> tools);
}
