/*
 * Robolectric tests for SplashActivity that advance the paused main looper's clock instead of
 * waiting. The first checks that the launcher intent opens the splash screen and that HomeActivity
 * starts only once three seconds have passed, and not at two. The second goes back and destroys
 * the splash screen before that time, then checks that nothing is started anywhere in the app.
 */
package com.zaltelio.photo.ui.activities;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensHomeOnceItsThreeSecondsHavePassed() {
        Application application = RuntimeEnvironment.getApplication();
        // The package's launch intent, so the test checks which screen the launcher opens.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // idleFor runs only the main-looper tasks that fall due within the given time; after two
        // seconds nothing has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second makes three in all.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash screen closes itself once home is started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheThreeSecondsLeavesWithoutOpeningHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Takes the screen all the way to destroyed before the delay runs out.
        splash.pause().stop().destroy();

        // Runs past the three-second point, when a pending start would fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Checked on the application, so a start from any context would be caught.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
