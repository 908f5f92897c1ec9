/*
 * Dagger members injector that fills a Sticker's resources field; create is a static factory that
 * does the same as the constructor.
 */
package com.zaltelio.photo.core.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the icon resources on a Sticker, using a fresh provider.get() call for each injection.
 */
public final class StickerMembersInjector implements MembersInjector<Sticker> {
    private final Provider<StickerIcons> provider;

    public StickerMembersInjector(Provider<StickerIcons> provider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider is not
        // stopped here.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<Sticker> create(Provider<StickerIcons> provider) {
        return new StickerMembersInjector(provider);
    }


    @Override
    public void injectMembers(Sticker instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resources = provider.get();
    }
}
