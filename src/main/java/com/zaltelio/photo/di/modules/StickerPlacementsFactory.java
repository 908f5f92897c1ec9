/*
 * Supplies the sticker groups from DataModule.provideStickerPlacements() to Dagger. Each get()
 * repeats the module call, so whether callers share one list is up to the module.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.StickerPlacement;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideStickerPlacements().
 */
public final class StickerPlacementsFactory implements Factory<List<StickerPlacement>> {
  private final DataModule module;

  public StickerPlacementsFactory(DataModule module) {
    // Enforced only with assertions on. Without them a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<StickerPlacement> get() {
    return Preconditions.checkNotNull(module.provideStickerPlacements(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<StickerPlacement>> create(DataModule module) {
    return new StickerPlacementsFactory(module);
  }
}
