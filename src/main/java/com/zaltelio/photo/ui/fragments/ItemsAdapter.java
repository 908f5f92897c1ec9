/*
 * Generic RecyclerView adapter shared by the tool screens and pickers. Every row inflates the same
 * layout, the binder fills the row for its item, and a tap passes that item to the listener. The
 * adapter keeps the list it was given and reports that list's size as its item count, so an empty
 * list shows no rows.
 */
package com.zaltelio.photo.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A tool's list: each item is shown in the layout given and filled by the binder; tapping one
 * hands it to the listener.
 */
public class ItemsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemBinder<T> {
        void bind(View view, T item);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final List<T> items;
    private final int layout;
    private final ItemBinder<T> binder;
    private final OnItemClickListener<T> listener;

    public ItemsAdapter(List<T> items, int layout, ItemBinder<T> binder,
                        OnItemClickListener<T> listener) {
        this.items = items;
        this.layout = layout;
        this.binder = binder;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because rows keep no view references; the binder looks
        // up what it needs on itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        binder.bind(holder.itemView, item);
        // The click listener is set again on every bind because holders are reused for other
        // positions; it captures the item at this position.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
