/*
 * Registers lifecycle callbacks that only log resumed and paused activities, and only while
 * StatConfig's debug flag is on. Nothing is sent anywhere, unlike the SDK it imitates. The flag is
 * read on every event, so setting it after registration still takes effect.
 */
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's service (an outside service, not rebuilt): registers activity
 * callbacks that log the screens shown when debug output is on, and sends nothing.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (StatConfig.isDebugEnable()) {
                    Log.d(TAG, "page start: " + activity.getClass().getSimpleName());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (StatConfig.isDebugEnable()) {
                    Log.d(TAG, "page end: " + activity.getClass().getSimpleName());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
