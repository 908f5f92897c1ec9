/*
 * Sets a ColorPickerPresenter's colors field by calling the stored provider once per injection.
 * Unlike the Lazy-wrapped fields elsewhere, the list is obtained immediately, so the provider runs
 * even if the presenter never reads the field.
 */
package com.zaltelio.photo.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.List;

import com.zaltelio.photo.models.ColorOption;

public final class ColorPickerPresenterMembersInjector implements MembersInjector<ColorPickerPresenter> {
  private final Provider<List<ColorOption>> colorsProvider;

  public ColorPickerPresenterMembersInjector(Provider<List<ColorOption>> colorsProvider) {  
    assert colorsProvider != null;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ColorPickerPresenter> create(Provider<List<ColorOption>> colorsProvider) {  
    return new ColorPickerPresenterMembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ColorPickerPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is taken at injection time, so it is already in place when the presenter's
    // constructor reads it.
    instance.colors = colorsProvider.get();
  }

}
