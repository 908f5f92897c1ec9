/*
 * Connects the preview screen's toolbar, crop tab layout and crop image view to the activity's
 * fields, and routes four buttons to its flip and rotate handlers. The button views are held only
 * here, not in the activity, so unbind can strip their listeners. unbind nulls the three fields,
 * detaches all four listeners and drops the target, so a later unbind throws.
 */
package com.zaltelio.photo.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.zaltelio.photo.R;

public class PreviewActivity_ViewBinding<T extends PreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields pairs with one listener set in the constructor and removed in
   * unbind.
   */
  private View flipHorizontalButtonView;

  private View flipVerticalButtonView;

  private View rotateLeftButtonView;

  private View rotateRightButtonView;

  public PreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The three required lookups run before any listener is set, so a missing view fails before
    // any button is wired.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_preview, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_crop, "field 'mTabLayout'", TabLayout.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_flip_horizontal, "method 'onClickFlipHorizontal'");
    flipHorizontalButtonView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being handled, so one quick double tap cannot flip the image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlipHorizontal();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_flip_vertical, "method 'onClickFlipVertical'");
    flipVerticalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlipVertical();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rotate_left, "method 'onClickRotateLeft'");
    rotateLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rotate_right, "method 'onClickRotateRight'");
    rotateRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateRight();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared; checking it first keeps a second call
    // from reaching the nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mCropImageView = null;

    flipHorizontalButtonView.setOnClickListener(null);
    flipHorizontalButtonView = null;
    flipVerticalButtonView.setOnClickListener(null);
    flipVerticalButtonView = null;
    rotateLeftButtonView.setOnClickListener(null);
    rotateLeftButtonView = null;
    rotateRightButtonView.setOnClickListener(null);
    rotateRightButtonView = null;

    this.target = null;
  }
}
