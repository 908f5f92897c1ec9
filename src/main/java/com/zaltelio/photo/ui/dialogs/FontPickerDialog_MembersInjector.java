/*
 * Fills FontPickerDialog.fonts from the given provider when Dagger injects a dialog. create and
 * the constructor only keep the provider.
 */
package com.zaltelio.photo.ui.dialogs;

import com.zaltelio.photo.models.Font;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger injector for FontPickerDialog.fonts.
 */
public final class FontPickerDialog_MembersInjector implements MembersInjector<FontPickerDialog> {
  private final Provider<List<Font>> fontsProvider;

  public FontPickerDialog_MembersInjector(Provider<List<Font>> fontsProvider) {
    // This check runs only when assertions are enabled.
    assert fontsProvider != null;
    this.fontsProvider = fontsProvider;
  }

  public static MembersInjector<FontPickerDialog> create(Provider<List<Font>> fontsProvider) {
    return new FontPickerDialog_MembersInjector(fontsProvider);
  }

  @Override
  public void injectMembers(FontPickerDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so each dialog gets whatever list it returns
    // at that moment.
    instance.fonts = fontsProvider.get();
  }
}
