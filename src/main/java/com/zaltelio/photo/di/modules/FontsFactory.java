/*
 * Lets Dagger obtain the font list from DataModule.provideFonts(). Every get() calls through to
 * the module with no caching, so any reuse depends on the module.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.Font;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideFonts().
 */
public final class FontsFactory implements Factory<List<Font>> {
  private final DataModule module;

  public FontsFactory(DataModule module) {
    // Checked only when assertions are enabled. Otherwise a null module is stored and fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Font> get() {
    return Preconditions.checkNotNull(module.provideFonts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Font>> create(DataModule module) {
    return new FontsFactory(module);
  }
}
