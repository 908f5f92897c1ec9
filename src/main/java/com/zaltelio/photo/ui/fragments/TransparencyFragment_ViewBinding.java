/*
 * Connects TransparencyFragment to its layout. It stores the seek bar and the current-value text
 * view in the fragment's fields and attaches debounced listeners to the apply and cancel buttons.
 * The button views are kept so that unbind can detach their listeners. unbind clears both fragment
 * fields, both listeners and the target, and fails if it is called again.
 */
package com.zaltelio.photo.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TransparencyFragment_ViewBinding<T extends TransparencyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; null once unbind has run.
   */
  private View applyButtonView;
  private View cancelButtonView;

  public TransparencyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a DiscreteSeekBar. The quoted field name is
    // used in the error.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.transparencySeekBar, "field 'mSeekBar'", DiscreteSeekBar.class);
    // The text view lookup follows the same rule: a missing id or a wrong type throws.
    target.mCurrentValueTextView = Utils.findRequiredViewAsType(source, R.id.transparencyCurrentValueTextView, "field 'mCurrentValueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transparencyApplyButton, "method 'onClickApply'");
    applyButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then calls onClickApply on the captured fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply();
      }
    });
    // The cancel button is wired to onClickCancel in the same way.
    view = Utils.findRequiredView(source, R.id.transparencyCancelButton, "method 'onClickCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled before the listeners are removed; after this they must
    // not be used until the next binding.
    target.mSeekBar = null;
    target.mCurrentValueTextView = null;

    // Removing each listener drops its reference to the fragment.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
