/*
 * Fills StickerGroupPresenter's stickerGroups field with a lazy wrapper around the provider.
 * DoubleCheck.lazy calls the provider once, on the first get, and returns that same list after
 * that. The provider is checked for null only when assertions are enabled. A null presenter throws
 * NullPointerException instead of being injected.
 */
package com.zaltelio.photo.presenters;

import com.zaltelio.photo.models.StickerPlacement;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class StickerGroupPresenterMembersInjector implements MembersInjector<StickerGroupPresenter> {
    private final Provider<List<StickerPlacement>> stickerGroupsProvider;

    public StickerGroupPresenterMembersInjector(Provider<List<StickerPlacement>> stickerGroupsProvider) {
        assert stickerGroupsProvider != null;
        this.stickerGroupsProvider = stickerGroupsProvider;
    }

    public static MembersInjector<StickerGroupPresenter> create(Provider<List<StickerPlacement>> stickerGroupsProvider) {
        return new StickerGroupPresenterMembersInjector(stickerGroupsProvider);
    }

    @Override
    public void injectMembers(StickerGroupPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.stickerGroups = DoubleCheck.lazy(this.stickerGroupsProvider);
        }
    }
}
