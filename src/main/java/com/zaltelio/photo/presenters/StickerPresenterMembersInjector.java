/*
 * Fills StickerPresenter's stickers field with a lazy wrapper, so the provider is called once, at
 * the first get, and its list is reused after that. The provider null check runs only with
 * assertions enabled. A null presenter throws NullPointerException.
 */
package com.zaltelio.photo.presenters;

import com.zaltelio.photo.models.StickerPlacement;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class StickerPresenterMembersInjector implements MembersInjector<StickerPresenter> {
    private final Provider<List<StickerPlacement>> stickersProvider;

    public StickerPresenterMembersInjector(Provider<List<StickerPlacement>> stickersProvider) {
        assert stickersProvider != null;
        this.stickersProvider = stickersProvider;
    }

    public static MembersInjector<StickerPresenter> create(Provider<List<StickerPlacement>> stickersProvider) {
        return new StickerPresenterMembersInjector(stickersProvider);
    }

    @Override
    public void injectMembers(StickerPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.stickers = DoubleCheck.lazy(this.stickersProvider);
        }
    }
}
