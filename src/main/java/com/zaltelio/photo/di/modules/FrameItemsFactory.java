/*
 * Supplies DataModule.provideFrameItems() to Dagger, with one module call per get() and nothing
 * stored between calls.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.FrameItem;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideFrameItems().
 */
public final class FrameItemsFactory implements Factory<List<FrameItem>> {
  private final DataModule module;

  public FrameItemsFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<FrameItem> get() {
    // Preconditions.checkNotNull throws NullPointerException with this message on a null list and
    // otherwise returns the list unchanged.
    return Preconditions.checkNotNull(module.provideFrameItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<FrameItem>> create(DataModule module) {
    return new FrameItemsFactory(module);
  }
}
