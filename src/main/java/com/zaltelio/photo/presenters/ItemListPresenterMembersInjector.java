/*
 * Fills an ItemListPresenter's items field by calling the stored provider once per injection,
 * eagerly rather than through a Lazy wrapper. A null target is refused with a NullPointerException
 * that carries a message.
 */
package com.zaltelio.photo.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.List;

import com.zaltelio.photo.models.Font;

public final class ItemListPresenterMembersInjector implements MembersInjector<ItemListPresenter> {
  private final Provider<List<Font>> itemsProvider;

  public ItemListPresenterMembersInjector(Provider<List<Font>> itemsProvider) {  
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  public static MembersInjector<ItemListPresenter> create(Provider<List<Font>> itemsProvider) {  
    return new ItemListPresenterMembersInjector(itemsProvider);
  }

  @Override
  public void injectMembers(ItemListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider runs here, during injection, so the list is ready when the presenter's
    // constructor reads it.
    instance.items = itemsProvider.get();
  }

}
