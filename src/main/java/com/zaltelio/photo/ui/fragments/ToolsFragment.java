/*
 * Shows the editor's tools as rows with an icon and a title, and opens the fragment of a tapped
 * tool in the editor activity. The presenter supplies the TabEntry list through setupTools, and
 * each entry carries its icon, its title and the fragment to open.
 */
package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.mvp.views.editor.ToolsView;
import com.zaltelio.photo.models.TabEntry;
import com.zaltelio.photo.presenters.ToolsPresenter;
import com.zaltelio.photo.ui.activities.EditorActivity;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The editor's tools list; tapping a tool opens its fragment.
 */
public class ToolsFragment extends MvpAppCompatFragment implements ToolsView {

    ToolsPresenter mPresenter;

    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupTools(List<TabEntry> tools) {
        // The list arrives whole, and a new adapter replaces any earlier one. The fragment is
        // taken from the tapped entry and opened through the host EditorActivity.
        mRecyclerView.setAdapter(new ItemsAdapter<>(tools, R.layout.item_tool,
                (view, tool) -> showItem(view, tool.getIcon(), tool.getTitle()),
                tool -> ((EditorActivity) getActivity()).openTool(tool.getFragment())));
    }

    /** Fills an item_tool view: its icon and its title. */
    static void showItem(View view, int icon, int title) {
        ((ImageView) view.findViewById(R.id.item_tool_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.item_tool_title)).setText(title);
    }
}
