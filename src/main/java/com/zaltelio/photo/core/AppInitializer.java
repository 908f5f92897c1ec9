/*
 * Holds one process-wide instance that creates a NetworkManager the first time initialize is
 * called and keeps it. The listener it passes only logs each connectivity event under the
 * AppInitializer tag. Later calls to getInstance return the same instance, whatever context they
 * pass.
 */
package com.zaltelio.photo.core;

import android.content.Context;
import android.util.Log;

import com.zaltelio.photo.utils.NetworkManager;

/**
 * Starts, once, what the app runs in the background: the NetworkManager, which follows the
 * device's connectivity.
 */
public class AppInitializer {
    private static final String TAG = "AppInitializer";
    private static AppInitializer instance;

    private final Context context;
    private NetworkManager networkManager;

    private AppInitializer(Context context) {
        // Keeps the application context, so the static instance never holds on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AppInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AppInitializer(context);
        }
        return instance;
    }

    public void initialize() {
        // A second call finds the manager already made and returns, so this instance sets up only
        // one listener.
        if (networkManager != null) {
            return;
        }
        networkManager = new NetworkManager(context, new NetworkManager.NetworkChangeListener() {
            @Override
            public void onNetworkChanged(Context context) {
                Log.i(TAG, "Network changed");
            }

            @Override
            public void onNetworkLost(Context context) {
                Log.i(TAG, "Network lost");
            }

            @Override
            public void onWifiConnected(Context context) {
                Log.i(TAG, "Wi-Fi connected");
            }

            @Override
            public void onCellularConnected(Context context) {
                Log.i(TAG, "Cellular connected");
            }
        });
    }
}
