/*
 * Connects TiltShiftFragment's two mode buttons to its onClickLinear and onClickRadial handlers
 * through debounced click listeners. It keeps the button views so that unbind can detach those
 * listeners. unbind must be called once only; it clears the listeners, the views and the target.
 */
package com.zaltelio.photo.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

public class TiltShiftFragment_ViewBinding<T extends TiltShiftFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can reach the button; null after unbind.
   */
  private View linearButtonView;
  private View radialButtonView;

  public TiltShiftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local variable is reused for both button lookups.
    View view;
    // Throws if the linear button id is missing from the layout. The quoted method name is used in
    // the error.
    view = Utils.findRequiredView(source, R.id.button_linear_tilt_shift, "method 'onClickLinear'");
    linearButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It calls the fragment captured as final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinear();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_radial_tilt_shift, "method 'onClickRadial'");
    radialButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadial();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener drops its reference to the fragment; the view field is cleared after
    // that.
    linearButtonView.setOnClickListener(null);
    linearButtonView = null;
    radialButtonView.setOnClickListener(null);
    radialButtonView = null;

    // Nulling target makes any later unbind throw.
    this.target = null;
  }
}
