/*
 * Connects TextFragment to its layout. It stores the EditText in mEditText and attaches debounced
 * click listeners to three buttons, each of which calls a handler on the fragment. The button
 * views are kept in private fields so that unbind can detach their listeners. unbind may run only
 * once; it clears the fragment's field, the listeners and the held views.
 */
package com.zaltelio.photo.ui.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

public class TextFragment_ViewBinding<T extends TextFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; null after unbind.
   */
  private View addTextButtonView;
  private View selectTextColorButtonView;
  private View selectFontButtonView;

  public TextFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view variable is reused for each button lookup in turn.
    View view;
    // Throws if edit_text is missing or is not an EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addTextButton, "method 'onClickAddText'");
    addTextButtonView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled. The final target captured here is what doClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddText();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTextColorButton, "method 'onClickTextColorButton'");
    selectTextColorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextColorButton();
      }
    });
    // The font button is wired to onClickTextButton. If the view is missing, the quoted method
    // name appears in the error.
    view = Utils.findRequiredView(source, R.id.selectFontButton, "method 'onClickTextButton'");
    selectFontButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;

    // Removing each listener drops the anonymous listener's reference to target, so the fragment
    // is no longer held through these views.
    addTextButtonView.setOnClickListener(null);
    addTextButtonView = null;
    selectTextColorButtonView.setOnClickListener(null);
    selectTextColorButtonView = null;
    selectFontButtonView.setOnClickListener(null);
    selectFontButtonView = null;

    this.target = null;
  }
}
