/*
 * Injects the tab entries and sends them to the view's setupTools during construction. The lazy
 * list is first resolved there, so injection must come first.
 */
package com.zaltelio.photo.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.zaltelio.photo.App;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.mvp.views.editor.ToolsView;

import java.util.List;

import dagger.Lazy;

public class ToolsPresenter extends MvpPresenter<ToolsView> {

    Lazy<List<TabEntry>> tools;

    public ToolsPresenter() {
        App.getAppComponent().inject(this);
        getViewState().setupTools(tools.get());
    }
}
