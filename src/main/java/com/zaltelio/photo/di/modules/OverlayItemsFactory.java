/*
 * Bridges DataModule.provideOverlayItems() into Dagger's Factory interface. The static create and
 * the constructor are equivalent, and get() asks the module on every call.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.OverlayItem;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideOverlayItems().
 */
public final class OverlayItemsFactory implements Factory<List<OverlayItem>> {
  private final DataModule module;

  public OverlayItemsFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<OverlayItem> get() {
    // Fails fast with NullPointerException if the module returns null. An empty list passes
    // through.
    return Preconditions.checkNotNull(module.provideOverlayItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<OverlayItem>> create(DataModule module) {
    return new OverlayItemsFactory(module);
  }
}
