/*
 * Lists the adjustment tools and opens the one tapped. On creation it switches the shared editor
 * to ADJUST. The presenter supplies the items through setupAdapter and receives taps through
 * changeAdjustment. The fragment that arrives in adjustChanged is handed to the activity to open.
 * The host must be an EditorActivity, since both the editor and openTool are reached through that
 * cast.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.core.enums.EditorTool;
import com.zaltelio.photo.mvp.views.editor.AdjustView;
import com.zaltelio.photo.models.WebImageLoader;
import com.zaltelio.photo.presenters.AdjustPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;

import java.util.List;

/**
 * The adjustments list; tapping one opens its own tool.
 */
public class AdjustFragment extends MvpAppCompatFragment implements AdjustView {

    AdjustPresenter mPresenter;

    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tool is set once per fragment instance, not each time the view is rebuilt.
        super.onCreate(savedInstanceState);
        ((EditorActivity) getActivity()).getEditor().setTool(EditorTool.ADJUST);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view_tools);
        return view;
    }

    @Override
    public void setupAdapter(List<WebImageLoader> adjustments) {
        // Each row reuses the shared tool layout, and ToolsFragment.showItem fills in its icon and
        // title.
        mRecyclerView.setAdapter(new ItemsAdapter<>(adjustments, R.layout.item_tool,
                (view, adjustment) -> ToolsFragment.showItem(view, adjustment.getIcon(),
                        adjustment.getTitle()),
                adjustment -> mPresenter.changeAdjustment(adjustment)));
    }

    /**
     * Hands the fragment passed in here to EditorActivity.openTool.
     */
    @Override
    public void adjustChanged(Fragment fragment) {
        ((EditorActivity) getActivity()).openTool(fragment);
    }
}
