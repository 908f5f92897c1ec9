/*
 * Each get() calls the module again and so returns a fresh list of colour options. A null result
 * throws NullPointerException with the message shown.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.ColorOption;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideColorOptions().
 */
public final class ColorOptionsFactory implements Factory<List<ColorOption>> {
  private final DataModule module;

  public ColorOptionsFactory(DataModule module) {
    // Checked only with assertions enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ColorOption> get() {
    return Preconditions.checkNotNull(module.provideColorOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ColorOption>> create(DataModule module) {
    return new ColorOptionsFactory(module);
  }
}
