package com.zaltelio.photo.editor2;

import com.arellomobile.mvp.MvpView;
import com.zaltelio.photo.models.TabEntry;

import java.util.List;

/**
 * Tool list view. ToolsPresenter records setupTools calls and replays them to views.
 */
public interface ToolsView
        extends MvpView {
    void setupTools(List<TabEntry> tools);
}
