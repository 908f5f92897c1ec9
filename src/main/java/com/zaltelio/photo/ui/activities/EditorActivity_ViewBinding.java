/*
 * Looks up the editor screen's toolbar, undo button, image editor view and fragment container in
 * the source view, stores them in the activity's fields, and sends undo clicks to onClickUndo.
 * unbind clears each field, detaches the undo listener and drops the target, so a second unbind
 * throws.
 */
package com.zaltelio.photo.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;
import com.zaltelio.photo.core.ImageEditorView;

public class EditorActivity_ViewBinding<T extends EditorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after target.mUndoButton has already been nulled.
   */
  private View undoButtonView;

  public EditorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_editor, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing id throws with both
    // named in the message; castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.button_undo, "field 'mUndoButton' and method 'onClickUndo'");
    target.mUndoButton = Utils.castView(view, R.id.button_undo, "field 'mUndoButton'", Button.class);
    undoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    target.mImageEditorView = Utils.findRequiredViewAsType(source, R.id.image_editor_view, "field 'mImageEditorView'", ImageEditorView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mUndoButton = null;
    target.mImageEditorView = null;
    target.mFragmentContainer = null;

    undoButtonView.setOnClickListener(null);
    undoButtonView = null;

    this.target = null;
  }
}
