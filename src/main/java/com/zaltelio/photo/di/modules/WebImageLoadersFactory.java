/*
 * Provides DataModule.provideWebImageLoaders() to Dagger. The factory holds only the module, and
 * get() calls it anew on each request.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.WebImageLoader;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideWebImageLoaders().
 */
public final class WebImageLoadersFactory implements Factory<List<WebImageLoader>> {
  private final DataModule module;

  public WebImageLoadersFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<WebImageLoader> get() {
    // Turns a null return into NullPointerException with this message, so get() never returns null
    // to an injection site.
    return Preconditions.checkNotNull(module.provideWebImageLoaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<WebImageLoader>> create(DataModule module) {
    return new WebImageLoadersFactory(module);
  }
}
