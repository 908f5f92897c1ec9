/*
 * Each get() calls the module again, so every call returns a newly built filter list. A null
 * result throws NullPointerException with the message shown.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.ColorFilterItem;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideColorFilterItems().
 */
public final class ColorFilterItemsFactory implements Factory<List<ColorFilterItem>> {
  private final DataModule module;

  public ColorFilterItemsFactory(DataModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ColorFilterItem> get() {
    return Preconditions.checkNotNull(module.provideColorFilterItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ColorFilterItem>> create(DataModule module) {
    return new ColorFilterItemsFactory(module);
  }
}
