package com.arellomobile.mvp.a;

import com.arellomobile.mvp.MvpView;

/**
 * Encapsulates action over view and their applying strategy for caching.
 * Each action must extend this class
 *
 * @param <View> view interface that extends {@link MvpView}
 */
public abstract class b<View extends MvpView> {
	// Strategy for caching
    private final Class<? extends com.arellomobile.mvp.a.a.c> b_3;
    // Commands tag
    private final String a;

	/**
     * Create command
     *
     * @param tag Commands tag
     * @param strategyClass Strategy how commands should be cached
     */
    protected b(String tag, Class<? extends com.arellomobile.mvp.a.a.c> strategyClass) {
        // The strategy class is instantiated later with newInstance(), so it needs an accessible
        // no-argument constructor.
        this.a = tag;
        this.b_3 = strategyClass;
	}

	/**
	 * Get commands caching strategy
	 *
	 * @return Class of commands strategy
     */
    public Class<? extends com.arellomobile.mvp.a.a.c> a() {
        return b_3;
	}

	/**
	 * Apply command on view
	 *
	 * @param v MvpView to apply command
     */
    public abstract void a(View v);
}
