/*
 * Gives a FiltersPresenter its filters field as a DoubleCheck Lazy around the stored provider. The
 * wrapper calls the provider at most once and returns the same list on every later get, so nothing
 * is built during injection itself.
 */
package com.zaltelio.photo.presenters;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

import com.zaltelio.photo.models.ColorFilterItem;

public final class FiltersPresenterMembersInjector implements MembersInjector<FiltersPresenter> {
  private final Provider<List<ColorFilterItem>> filtersProvider;

  public FiltersPresenterMembersInjector(Provider<List<ColorFilterItem>> filtersProvider) {  
    assert filtersProvider != null;
    this.filtersProvider = filtersProvider;
  }

  public static MembersInjector<FiltersPresenter> create(Provider<List<ColorFilterItem>> filtersProvider) {  
    return new FiltersPresenterMembersInjector(filtersProvider);
  }

  @Override
  public void injectMembers(FiltersPresenter instance) {  
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Wrap the provider so the list is created lazily on first use
    instance.filters = DoubleCheck.lazy(filtersProvider);
  }

}
