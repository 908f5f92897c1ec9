package com.zaltelio.photo.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zaltelio.photo.R;
import com.zaltelio.photo.editor2.ToolsView;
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
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return view;
    }

    @Override
    public void setupTools(List<TabEntry> tools) {
        mRecyclerView.setAdapter(new ToolsAdapter(tools));
    }

    private class ToolsAdapter extends RecyclerView.Adapter<ToolHolder> {
        private final List<TabEntry> tools;

        ToolsAdapter(List<TabEntry> tools) {
            this.tools = tools;
        }

        @NonNull
        @Override
        public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ToolHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
            final TabEntry tool = tools.get(position);
            holder.icon.setImageResource(tool.getIcon());
            holder.title.setText(tool.getTitle());
            holder.itemView.setOnClickListener(
                    v -> ((EditorActivity) getActivity()).openTool(tool.getFragment()));
        }

        @Override
        public int getItemCount() {
            return tools.size();
        }
    }

    static class ToolHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ToolHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_tool_icon);
            title = itemView.findViewById(R.id.item_tool_title);
        }
    }
}
