/*
 * Tests how AnimationContainerActivity shows the battery level and when it finishes. Each test
 * first sets its condition: a sticky battery broadcast, a stored closing method, or a created
 * ChargingDetectionService. It then launches the screen, acts on its binding's root view with a
 * click, touch sequences or a power-disconnect broadcast, and checks isFinishing(). Preferences
 * are cleared first so a closing method stored by one test cannot reach the next.
 */
package com.pn.batteryalarm.component.animation_container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pn.batteryalarm.services.ChargingDetectionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ChargingOverlayBinding;
import prefs.AppPreferences;

/** The full-screen charging animation shows the level and closes as its closing method says, or on unplug. */
@RunWith(RobolectricTestRunner.class)
public class AnimationContainerActivityTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void tapClosesItWithClosingMethod1() {
        // A level of 45 over a scale of 100 gives the 45% label; the broadcast is sticky and sent
        // before launch, so it is present when the screen starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
        AnimationContainerActivity screen = launch();
        assertEquals("45%", binding(screen).labelText.getText().toString());
        binding(screen).root.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyAFlingClosesItWithClosingMethod2() {
        AppPreferences.instance.prefs.edit().putInt("KEY_SP_CLOSING_METHOD", 2).commit();
        AnimationContainerActivity screen = launch();
        View root = binding(screen).root;
        // With method 2, a plain click and a zero-distance touch must leave the screen open, and
        // only the 600 px upward move from y 800 to 200 closes it.
        root.performClick();
        swipe(root, 800f, 800f);
        assertFalse(screen.isFinishing());
        swipe(root, 800f, 200f);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unpluggingClosesIt() {
        // The service is created before the screen is launched and the disconnect broadcast is
        // sent afterwards; idle() then delivers it on the main looper.
        Robolectric.buildService(ChargingDetectionService.class).create();
        AnimationContainerActivity screen = launch();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static AnimationContainerActivity launch() {
        AnimationContainerActivity screen = Robolectric.buildActivity(AnimationContainerActivity.class).setup().get();
        // Idling after setup runs the work the screen posted while starting, before a test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static ChargingOverlayBinding binding(AnimationContainerActivity screen) {
        return (ChargingOverlayBinding) screen.getBinding();
    }

    /** A finger going down at fromY and up at toY 20 ms later (a tap when the two are equal). */
    private static void swipe(View root, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and x 300; the move sits halfway, at y 500 for an 800
        // to 200 swipe.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, fromY, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300f, (fromY + toY) / 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300f, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
