/*
 * Connects TransformFragment's three buttons to their handlers: horizontal, straighten and
 * vertical. Each button gets a debounced click listener that calls the matching method on the
 * fragment. The views are kept in private fields so that unbind can remove those listeners. unbind
 * is valid once; after it runs, the listeners, the views and the target reference are all cleared.
 */
package com.zaltelio.photo.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

public class TransformFragment_ViewBinding<T extends TransformFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; null afterwards.
   */
  private View horizontalButtonView;
  private View straightenButtonView;
  private View verticalButtonView;

  public TransformFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view variable is reused for each of the three lookups.
    View view;
    // Throws if the id is absent from the layout. The quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.transformHorizontalButton, "method 'onClickTransformHorizontal'");
    horizontalButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // doClick calls the fragment captured as final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransformHorizontal();
      }
    });
    // The straighten button is routed to onClickTransformStraighten the same way.
    view = Utils.findRequiredView(source, R.id.transformStraightenButton, "method 'onClickTransformStraighten'");
    straightenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransformStraighten();
      }
    });
    // The vertical button calls onClickTransformVertical through its own debounced listener.
    view = Utils.findRequiredView(source, R.id.transformVerticalButton, "method 'onClickTransformVertical'");
    verticalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransformVertical();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is cleared, because the field is the only
    // reference used to reach the view.
    horizontalButtonView.setOnClickListener(null);
    horizontalButtonView = null;
    straightenButtonView.setOnClickListener(null);
    straightenButtonView = null;
    verticalButtonView.setOnClickListener(null);
    verticalButtonView = null;

    // Nulling target makes any later unbind fail.
    this.target = null;
  }
}
