/*
 * Lets the MVP library fill ColorPickerDialog.mPresenter. getPresenterFields lists a single
 * binding: its providePresenter makes a new ColorPickerPresenter, and its bind writes that
 * presenter straight into the field. Because the field is written directly, it must stay visible
 * to this package.
 */
package com.zaltelio.photo.ui.dialogs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zaltelio.photo.presenters.ColorPickerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LOCAL binding that puts a ColorPickerPresenter into ColorPickerDialog.mPresenter.
 */
public class ColorPickerDialogPresenterBinder extends PresenterBinder<ColorPickerDialog> {

  public class PresenterBinding extends PresenterField {
    public PresenterBinding() {
      // No tag and no presenter id are given, only the LOCAL type and the presenter class.
      super(null, PresenterType.LOCAL, null, ColorPickerPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((ColorPickerDialog) target).mPresenter = (ColorPickerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegateTarget) {
      return new ColorPickerPresenter();
    }
  }

  @Override
  public List<PresenterField<?, ? super ColorPickerDialog>> getPresenterFields() {
    List list = new ArrayList();
    list.add(new PresenterBinding());
    return list;
  }
}
