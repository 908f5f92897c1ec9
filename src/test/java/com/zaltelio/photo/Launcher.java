/*
 * Boots the app under Robolectric from its manifest launcher intent and lets the main looper run
 * three seconds of delayed work. It then follows the first activity the launcher started, if there
 * was one.
 */
package com.zaltelio.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host (README, "Start"): the manifest's launcher activity, then, once
 * its delay has passed, the activity it opened. Prints the activity then showing. Not a test:
 * surefire runs it only when named with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Runs tasks posted to the main looper with delays of up to three seconds, so a launcher
        // that opens the next screen after a delay has done so.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // If nothing was started, the launcher itself is what shows.
        Activity showing = next == null ? launcher : open(next);
        System.out.println("Showing: " + showing.getClass().getName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component class that is an Activity; an intent without a
        // component fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and being made visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
