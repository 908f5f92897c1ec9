/*
 * Feeds DataModule.provideTabEntries() to Dagger through get(), which calls the module each time
 * and keeps nothing.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.TabEntry;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideTabEntries().
 */
public final class TabEntriesFactory implements Factory<List<TabEntry>> {
  private final DataModule module;

  public TabEntriesFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<TabEntry> get() {
    // A null list throws NullPointerException with this message. Otherwise the list is returned as
    // the module built it.
    return Preconditions.checkNotNull(module.provideTabEntries(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<TabEntry>> create(DataModule module) {
    return new TabEntriesFactory(module);
  }
}
