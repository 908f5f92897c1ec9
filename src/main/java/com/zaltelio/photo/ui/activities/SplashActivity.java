package com.zaltelio.photo.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zaltelio.photo.R;
import com.zaltelio.photo.core.AppInitializer;
import com.zaltelio.photo.utils.AppStatsUtils;
import com.zaltelio.photo.utils.Constants;

public class SplashActivity extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AppStatsUtils.reportEvent("", "", "", Constants.SPLASH_EVENT);

        // The handler posts to the thread that made the activity, the main thread, so navigation
        // happens there after 3000 ms (3 seconds).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToHome();
            }
        }, 3000L);
    }

    /** A splash left before the delay ends opens nothing. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateToHome() {
        // Initialization runs only after the delay, just before Home starts.
        AppInitializer.getInstance(getApplicationContext()).initialize();

        startActivity(new Intent(this, HomeActivity.class));
        // Finishing drops the splash from the back stack, so Back from Home does not return here.
        finish();
    }
}
