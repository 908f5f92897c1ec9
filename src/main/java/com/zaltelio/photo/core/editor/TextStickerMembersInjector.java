/*
 * Dagger members injector that fills TextSticker's icons field from a provider, rejecting a null
 * instance.
 */
package com.zaltelio.photo.core.editor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TextStickerMembersInjector implements MembersInjector<TextSticker> {
  private final Provider<StickerIcons> iconsProvider;

  public TextStickerMembersInjector(Provider<StickerIcons> iconsProvider) {  
    assert iconsProvider != null;
    this.iconsProvider = iconsProvider;
  }

  public static MembersInjector<TextSticker> create(Provider<StickerIcons> iconsProvider) {    return new TextStickerMembersInjector(iconsProvider);  }

  @Override
  public void injectMembers(TextSticker instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");    
    }    
    // Direct field access works because icons is package-private and this class is in the same
    // package; get() runs once per sticker.
    instance.icons = iconsProvider.get();  
  }
}
