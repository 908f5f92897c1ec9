/*
 * Fills AdjustPresenter's adjustments field with a lazy wrapper around the given provider.
 * DoubleCheck.lazy defers the provider call until the first get and then returns the same list on
 * every later get. The provider must not be null, which is checked only when assertions are
 * enabled, and a null target throws NullPointerException.
 */
package com.zaltelio.photo.presenters;

import com.zaltelio.photo.models.WebImageLoader;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class AdjustPresenterMembersInjector implements MembersInjector<AdjustPresenter> {
    private final Provider<List<WebImageLoader>> adjustmentsProvider;

    public AdjustPresenterMembersInjector(Provider<List<WebImageLoader>> adjustmentsProvider) {
        assert adjustmentsProvider != null;
        this.adjustmentsProvider = adjustmentsProvider;
    }

    public static MembersInjector<AdjustPresenter> create(Provider<List<WebImageLoader>> adjustmentsProvider) {
        return new AdjustPresenterMembersInjector(adjustmentsProvider);
    }

    @Override
    public void injectMembers(AdjustPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.adjustments = DoubleCheck.lazy(this.adjustmentsProvider);
        }
    }
}
