/*
 * Robolectric checks of the main activity's Alerts tab. The first test turns three of the four
 * switches on and moves each slider one key step. It then recreates the activity and checks that
 * switches, sliders, stored values and labels all come back. The second stores an enabled low
 * alert without the overlay permission and expects the switch shown off, no permission dialog and
 * the stored value kept. The third detaches the tab's fragment and expects its LiveData to lose
 * all observers.
 */
package ui.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import prefs.AppPreferences;
import prefs.OptionValues;

/** The main screen's Alerts tab: its four switches and three sliders. */
@RunWith(RobolectricTestRunner.class)
public class BatterySettingsTest {
    /**
     * Row ids in the order full, low, temperature, unplugged; the on and keys arrays below follow
     * the same order.
     */
    private static final int[] ROWS = {R.id.alert_full_notification, R.id.alert_low_notification,
            R.id.alert_temp_notification, R.id.alert_unplugged_notification};

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void switchesAndSlidersAreStoredAndShownAgainAfterRecreation() {
        // Overlay drawing is allowed, so switches turned on here stay on.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = openAlertsTab(controller.get());
        // full, temperature and unplugged on; low stays off
        for (int row : new int[]{ROWS[0], ROWS[2], ROWS[3]}) {
            rowSwitch(tab, row).performClick();
        }
        int[] bars = {R.id.alert_full_seekbar, R.id.alert_low_seekbar, R.id.alert_temp_seekbar};
        int[] moved = new int[3];
        for (int i = 0; i < 3; i++) {
            SeekBar bar = tab.findViewById(bars[i]);
            int before = bar.getProgress();
            // a user's step: left on the full and temperature bars, right on the low one
            int key = i == 1 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
            // A D-pad key moves the bar's progress by its key increment, as a user's key press
            // would.
            bar.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            moved[i] = bar.getProgress();
            assertTrue(moved[i] != before);
        }
        // The temperature bar stores the value at its progress index in OptionValues.values, not
        // the index itself.
        int temperature = OptionValues.values.get(moved[2]);

        // recreate() destroys and rebuilds the activity, so the tab has to restore its state from
        // what was stored.
        controller.recreate();
        tab = openAlertsTab(controller.get());

        boolean[] on = {true, false, true, true};
        String[] keys = {"KEY_SP_ENABLE_BATTERY_FULL", "KEY_SP_ENABLE_BATTERY_LOW",
                "KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", "KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION"};
        AppPreferences prefs = AppPreferences.instance;
        for (int i = 0; i < 4; i++) {
            assertEquals(keys[i], on[i], rowSwitch(tab, ROWS[i]).isChecked());
            assertEquals(keys[i], on[i], prefs.getBoolean(keys[i], false));
        }
        assertEquals(moved[0], prefs.prefs.getInt("KEY_SP_BATTERY_FULL_VALUE", 0));
        assertEquals(moved[1], prefs.prefs.getInt("KEY_SP_BATTERY_LOW_VALUE", 0));
        assertEquals(temperature, prefs.prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 0));
        for (int i = 0; i < 3; i++) {
            assertEquals(moved[i], ((SeekBar) tab.findViewById(bars[i])).getProgress());
        }
        // The low label is the progress followed by a percent sign; for example, a progress of 51
        // shows as "51%".
        assertEquals(moved[1] + "%", ((TextView) tab.findViewById(R.id.alert_low_value)).getText().toString());
        assertTrue(((TextView) tab.findViewById(R.id.alert_temp_value)).getText().toString().contains(temperature + "°C"));
    }

    @Test
    public void aStoredAlertWithoutTheOverlayPermissionShowsOffAndAsksNothing() {
        AppPreferences.instance.putBoolean("KEY_SP_ENABLE_BATTERY_LOW", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openAlertsTab(activity);
        // Without the overlay permission the switch shows off, even though the stored value is on.
        assertFalse(rowSwitch(tab, R.id.alert_low_notification).isChecked());
        // The tab's fragment is found by type among the activity's fragments, and no permission
        // dialog may be attached to its child manager.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BatterySettings) {
                assertNull(page.getChildFragmentManager().findFragmentByTag("OverlayPermissionDialog"));
            }
        }
        assertTrue(AppPreferences.instance.getBoolean("KEY_SP_ENABLE_BATTERY_LOW", false));
    }

    @Test
    public void aDestroyedViewLeavesNoObserverBehind() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openAlertsTab(activity);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The Alerts tab is at position 1, so its fragment carries the tag "f1".
        BatterySettings page = (BatterySettings) fragments.findFragmentByTag("f1");
        LiveData<?> full = ((BatteryAlertViewModel) page.viewModel.getValue()).enabledFullLiveData;
        assertTrue(full.hasObservers());

        // The page stays while its view goes, as on a back-stack step.
        fragments.beginTransaction().detach(page).commitNow();
        // Detaching destroys the view but keeps the fragment, so observers tied to the view's
        // lifecycle must be gone.
        assertFalse(full.hasObservers());
    }

    /** Taps the Alerts tab of the bottom navigation and returns the tab's view. */
    static View openAlertsTab(MainActivity activity) {
        activity.findViewById(R.id.nav_battery_alert).performClick();
        // One second of looper time lets the tab switch and the fragment's view finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The root view contains the tab, so all of its rows can be found from it.
        return activity.findViewById(R.id.alert_full_notification).getRootView();
    }

    static CompoundButton rowSwitch(View tab, int row) {
        // Each alert row holds a switch with the shared id row_switch, so the switch is looked up
        // within that row.
        return tab.findViewById(row).findViewById(R.id.row_switch);
    }

}
