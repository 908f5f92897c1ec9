/*
 * Keeps the App given at construction and returns that same object from every provideContext call,
 * which ContextFactory wraps.
 */
package com.zaltelio.photo.di.modules;

import android.content.Context;

import com.zaltelio.photo.App;

/**
 * Provides the application as the app's Context.
 */
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public Context provideContext() {
        return app;
    }
}
