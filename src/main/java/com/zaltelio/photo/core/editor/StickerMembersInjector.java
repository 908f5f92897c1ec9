package com.zaltelio.photo.core.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the icon resources on a Sticker2, using a fresh provider.get() call for each injection.
 */
public final class StickerMembersInjector implements MembersInjector<Sticker2> {
    private final Provider<StickerIcons> provider;

    public StickerMembersInjector(Provider<StickerIcons> provider) {
        // The assert runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<Sticker2> create(Provider<StickerIcons> provider) {
        return new StickerMembersInjector(provider);
    }


    @Override
    public void injectMembers(Sticker2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resources = provider.get();
    }
}
