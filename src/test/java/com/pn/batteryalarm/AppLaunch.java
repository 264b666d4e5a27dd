package com.pn.batteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.pn.batteryalarm.component.splash.SplashActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app the way a phone does: the splash runs and hands over to the screen it opens. */
public final class AppLaunch {
    private AppLaunch() {
    }

    /** Runs the splash until it opens a screen, which must be next, and shows that screen. */
    public static <T extends Activity> ActivityController<T> throughSplash(Class<T> next) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long start = SystemClock.uptimeMillis();
        Intent intent = null;
        // Up to 40 s of real uptime, since the background start-up needs real time as well as
        // looper time.
        while (intent == null && SystemClock.uptimeMillis() - start < 40_000L) {
            Thread.sleep(2); // the SDK start-up runs on a background thread
            idle(Duration.ofMillis(100));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", intent);
        // Fails here when the splash chose a different screen.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The splash has finished, so it leaves the screen before the next one comes up.
        splash.pause().stop().destroy();
        // Built from the splash's own intent, so the screen receives the extras a phone would pass
        // it.
        return Robolectric.buildActivity(next, intent).setup();
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
