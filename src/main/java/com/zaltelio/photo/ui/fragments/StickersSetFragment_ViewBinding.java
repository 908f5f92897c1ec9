/*
 * Finds the sticker-set RecyclerView in the layout and stores it in the fragment's mRecyclerView.
 * It clears that reference on unbind.
 */
package com.zaltelio.photo.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

public class StickersSetFragment_ViewBinding<T extends StickersSetFragment> implements Unbinder {
  protected T target;

  public StickersSetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type. The quoted field name is used in
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickersSetRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Nulling target marks the binding as spent.
    this.target = null;
  }
}
