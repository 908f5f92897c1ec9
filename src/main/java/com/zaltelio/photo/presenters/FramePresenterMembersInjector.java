/*
 * Assigns a FramePresenter's frames field a DoubleCheck Lazy over the stored provider, so the
 * frame list is built on the first get and the same instance is returned afterwards. The
 * constructor and create only keep the provider.
 */
package com.zaltelio.photo.presenters;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.List;

import com.zaltelio.photo.models.FrameItem;

public final class FramePresenterMembersInjector implements MembersInjector<FramePresenter> {
  private final Provider<List<FrameItem>> framesProvider;

  public FramePresenterMembersInjector(Provider<List<FrameItem>> framesProvider) {  
    assert framesProvider != null;
    this.framesProvider = framesProvider;
  }

  public static MembersInjector<FramePresenter> create(Provider<List<FrameItem>> framesProvider) {  
    return new FramePresenterMembersInjector(framesProvider);
  }

  @Override
  public void injectMembers(FramePresenter instance) {  
    // Null targets are refused with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Wrap the provider so the list is created lazily on first use
    instance.frames = DoubleCheck.lazy(framesProvider);
  }

}
