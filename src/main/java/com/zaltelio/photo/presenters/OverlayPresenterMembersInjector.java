/*
 * Fills OverlayPresenter's overlays field with a lazy wrapper around the provider, so the list is
 * built on the first get and reused after that. A null provider fails only when assertions are on.
 * A null presenter throws NullPointerException before any field is touched.
 */
package com.zaltelio.photo.presenters;

import com.zaltelio.photo.models.OverlayItem;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class OverlayPresenterMembersInjector implements MembersInjector<OverlayPresenter> {
    private final Provider<List<OverlayItem>> overlaysProvider;

    public OverlayPresenterMembersInjector(Provider<List<OverlayItem>> overlaysProvider) {
        assert overlaysProvider != null;
        this.overlaysProvider = overlaysProvider;
    }

    public static MembersInjector<OverlayPresenter> create(Provider<List<OverlayItem>> overlaysProvider) {
        return new OverlayPresenterMembersInjector(overlaysProvider);
    }

    @Override
    public void injectMembers(OverlayPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.overlays = DoubleCheck.lazy(this.overlaysProvider);
        }
    }
}
