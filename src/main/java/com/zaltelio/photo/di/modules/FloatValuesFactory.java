/*
 * Hands DataModule.provideFloatValues() to Dagger: create or the constructor binds one module, and
 * each get() calls the module afresh, caching nothing.
 */
package com.zaltelio.photo.di.modules;

import com.zaltelio.photo.models.FloatValue;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DataModule.provideFloatValues().
 */
public final class FloatValuesFactory implements Factory<List<FloatValue>> {
  private final DataModule module;

  public FloatValuesFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<FloatValue> get() {
    // A null list throws NullPointerException with this message instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(module.provideFloatValues(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<FloatValue>> create(DataModule module) {
    return new FloatValuesFactory(module);
  }
}
