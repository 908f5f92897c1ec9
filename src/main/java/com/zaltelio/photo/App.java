/*
 * Keeps the running Application and the dependency component in static fields for any code to
 * reach; both getters return null until onCreate assigns them, and onCreate builds the component
 * once.
 */
package com.zaltelio.photo;

import android.app.Application;
import android.content.Context;

import com.zaltelio.photo.di.AppComponent;
import com.zaltelio.photo.di.DaggerAppComponent;
import com.zaltelio.photo.di.modules.AppModule;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public class App extends Application {
    private static App instance;
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        appComponent = DaggerAppComponent.builder()
            .appModule(new AppModule(this))
            .build();

        // Turns off the statistics library's debug mode before its activity callbacks are
        // registered.
        StatConfig.setDebugEnable(false);
        /* 注册activity监听 */
        StatService.registerActivityLifecycleCallbacks(this);
    }
}
