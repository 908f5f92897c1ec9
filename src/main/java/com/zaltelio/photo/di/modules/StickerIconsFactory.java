/*
 * Gives Dagger the StickerIcons from DataModule.provideStickerIcons(), calling the module on every
 * get() rather than holding one instance here.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.core.editor.StickerIcons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideStickerIcons().
 */
public final class StickerIconsFactory implements Factory<StickerIcons> {
  private final DataModule module;

  public StickerIconsFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StickerIcons get() {
    // A null result throws NullPointerException carrying this message. Any non-null value is
    // returned as is.
    return Preconditions.checkNotNull(module.provideStickerIcons(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickerIcons> create(DataModule module) {
    return new StickerIconsFactory(module);
  }
}
