/*
 * Robolectric checks of the main activity. One test clicks every bottom-navigation tab. For each
 * tab it looks up the fragment tagged "f" plus that tab's index and requires it to be the expected
 * class and resumed. It then requires the banner frame's last child to be an AdView. The other
 * test nulls the shared AppPreferences instance and requires both the main and the language
 * activity to create it during setup. The tabs and screens arrays are matched by index, so they
 * must keep the same order.
 */
package com.pn.batteryalarm.component.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.battery.ui.BatteryInfoFragment;
import app.settings.ui.HomeFragment;
import app.settings2.BatteryAlarmSettingsFragment;
import app.settings3.TemperatureFragment;

import com.google.android.gms.ads.AdView;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.language.LanguageActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPreferences;
import ui.battery.BatterySettings;

/**
 * The main screen: each bottom-navigation tab shows its own screen, and the banner shows its ad
 * (HomeTabTest follows the home rows).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each test starts from a fresh install (one preferences object per process). */
    @Before
    public void freshInstall() {
        // commit() writes synchronously, so the store is already empty when the next activity
        // reads it.
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void eachTabShowsItsScreenAndTheBannerItsAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.nav_home, R.id.nav_battery_alert, R.id.nav_battery_info, R.id.nav_temperature, R.id.nav_settings};
        Class<?>[] screens = {HomeFragment.class, BatterySettings.class, BatteryInfoFragment.class,
                TemperatureFragment.class, BatteryAlarmSettingsFragment.class};
        // Going from the last tab down to the first makes every click change the selection,
        // including the home tab, which is selected at start.
        for (int page = tabs.length - 1; page >= 0; page--) {
            activity.findViewById(tabs[page]).performClick();
            idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            assertTrue("tab " + page + " shows " + shown, screens[page].isInstance(shown) && shown.isResumed());
        }
        FrameLayout banner = activity.findViewById(R.id.fr_banner);
        // Only the last child is checked, so other views may sit before the ad in the frame.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void screensStartBeforeThePreferencesObjectExists() {
        // MainActivity makes the object itself; LanguageActivity through BaseActivity.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, LanguageActivity.class)) {
            AppPreferences.instance = null;
            Robolectric.buildActivity(screen).setup();
            assertNotNull(AppPreferences.instance);
        }
    }

    /**
     * Five rounds, each a 20 ms real sleep that lets background threads run and then 200 ms of
     * main-looper time, give 1 s of looper time in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
