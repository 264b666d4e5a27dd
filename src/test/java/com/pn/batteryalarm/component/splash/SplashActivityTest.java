package com.pn.batteryalarm.component.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;


import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPreferences;

/**
 * The splash screen starts the ad SDKs, shows its interstitial (not before 5 s, not after 30 s)
 * and then moves on once: to the language screen on a first run, to the main screen when a
 * language has been chosen before.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each test starts from a fresh install. The app keeps one preferences object per process, and
     * Robolectric runs every test in the same process, so its storage is emptied first.
     */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void firstRunGoesToTheLanguageScreenAfterTheAd() throws Exception {
        Intent next = runSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_INTENT_FROM_SPLASH", false));
    }

    @Test
    public void chosenLanguageGoesToTheMainScreenAfterTheAd() throws Exception {
        AppPreferences.instance.prefs.edit().putBoolean("KEY_SP_LANGUAGE_CHOSEN", true).commit();
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Launches the splash, lets it run, and returns the one screen it opens. */
    private static Intent runSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        long start = SystemClock.uptimeMillis();
        Intent next = null;
        // Robolectric's uptime is the paused main clock, moved only by idleFor, so each pass adds
        // 100 ms and 40 s allows up to 400 passes. The cap lies past the 30 s limit, so a late
        // move still arrives and fails the range check below.
        while (next == null && SystemClock.uptimeMillis() - start < 40_000L) {
            Thread.sleep(2); // the SDK start-up runs on a background thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        long waited = SystemClock.uptimeMillis() - start;
        assertTrue("the splash opened no screen", next != null);
        // The upper bound leaves a second past the 30 s limit for the 100 ms steps.
        assertTrue("the ad is shown 5 s after the start at the earliest, moved on after " + waited + " ms",
                waited >= 5_000L && waited <= 31_000L);
        // The splash must finish itself when it moves on.
        assertTrue(controller.get().isFinishing());
        // The splash moves on once: nothing else opens while its timers run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertNull(shadowOf(app).getNextStartedActivity());
        return next;
    }
}
