/*
 * Fills ToolsPresenter's tools field with a lazy wrapper around the provider. The wrapper calls
 * the provider on the first get and returns that list on every later get. The provider null check
 * holds only with assertions on, and a null presenter throws NullPointerException.
 */
package com.zaltelio.photo.presenters;

import com.zaltelio.photo.models.TabEntry;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class ToolsPresenterMembersInjector implements MembersInjector<ToolsPresenter> {
    private final Provider<List<TabEntry>> toolsProvider;

    public ToolsPresenterMembersInjector(Provider<List<TabEntry>> toolsProvider) {
        assert toolsProvider != null;
        this.toolsProvider = toolsProvider;
    }

    public static MembersInjector<ToolsPresenter> create(Provider<List<TabEntry>> toolsProvider) {
        return new ToolsPresenterMembersInjector(toolsProvider);
    }

    @Override
    public void injectMembers(ToolsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.tools = DoubleCheck.lazy(this.toolsProvider);
        }
    }
}
