package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenter;
import com.zaltelio.photo.mvp.presenters.screens.GalleryPresenterProvider;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenter;
import com.zaltelio.photo.mvp.presenters.screens.PhotoSourcePresenterProvider;
import com.zaltelio.photo.presenters.FilterPresenter;
import com.zaltelio.photo.presenters.FilterPresenterProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Moxy's compiler would generate, and Moxy calls: each presenter's view state provider, each
 * view's presenter binders, and the strategies the view states name.
 */
public final class MoxyReflector {

    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.put(GalleryPresenter.class, new GalleryPresenterProvider());
        sViewStateProviders.put(PhotoSourcePresenter.class, new PhotoSourcePresenterProvider());
        sViewStateProviders.put(FilterPresenter.class, new FilterPresenterProvider());

        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> presenterBinders = sPresenterBinders.get(delegated);
        return presenterBinders == null ? Collections.emptyList() : presenterBinders;
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }

    private static void putBinders(Class<?> delegated, Object... binders) {
        sPresenterBinders.put(delegated, java.util.Arrays.asList(binders));
    }
}
