/*
 * Wires the home screen's camera and gallery buttons to onClickCamera and onClickGallery without
 * storing any view in the activity. The button views are kept here so unbind can remove their
 * listeners, after which a second unbind throws.
 */
package com.zaltelio.photo.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelio.photo.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View cameraButtonView;

  private View galleryButtonView;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The shared local view is saved into its own field before it is reassigned for the gallery
    // button, so both listeners stay reachable.
    view = Utils.findRequiredView(source, R.id.button_camera, "method 'onClickCamera'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_button, "method 'onClickGallery'");
    galleryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    galleryButtonView.setOnClickListener(null);
    galleryButtonView = null;

    this.target = null;
  }
}
