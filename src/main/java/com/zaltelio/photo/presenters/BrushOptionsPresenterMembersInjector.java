/*
 * Fills a BrushOptionsPresenter's package-visible sizes and colors fields from two providers,
 * wrapping each one so its list is built only when the presenter first asks for it. create and the
 * constructor only store the providers. injectMembers does the work and must run before the
 * presenter reads either field.
 */
package com.zaltelio.photo.presenters;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

import com.zaltelio.photo.models.ColorOption;
import com.zaltelio.photo.models.FloatValue;

public final class BrushOptionsPresenterMembersInjector implements MembersInjector<BrushOptionsPresenter> {
  private final Provider<List<FloatValue>> sizesProvider;

  private final Provider<List<ColorOption>> colorsProvider;

  public BrushOptionsPresenterMembersInjector(Provider<List<FloatValue>> sizesProvider,
      Provider<List<ColorOption>> colorsProvider) {  
    assert sizesProvider != null;
    this.sizesProvider = sizesProvider;
    assert colorsProvider != null;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<BrushOptionsPresenter> create(Provider<List<FloatValue>> sizesProvider,
      Provider<List<ColorOption>> colorsProvider) {  
    return new BrushOptionsPresenterMembersInjector(sizesProvider, colorsProvider);
  }

  @Override
  public void injectMembers(BrushOptionsPresenter instance) {  
    // A null target is rejected here with a descriptive message rather than failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Wrap the providers so the lists are created lazily on first use
    instance.sizes = DoubleCheck.lazy(sizesProvider);
    instance.colors = DoubleCheck.lazy(colorsProvider);
  }

}
