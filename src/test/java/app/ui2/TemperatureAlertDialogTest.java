/*
 * Drives the temperature-alert dialog through MainActivity, with notification and overlay
 * permissions already held. It opens the Settings tab, taps the notification row to show the
 * dialog, flips the notification switch, taps the alert row and picks a threshold from a popup
 * list. It then saves and reads the three stored values. Preferences are wiped before the test
 * since AppPreferences.instance is shared across tests.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import prefs.AppPreferences;

/**
 * The temperature-alert dialog, opened from the Settings tab's notification row, saves the
 * notification switch, the alert and its threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureAlertDialogTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void savesThresholdAlertAndNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Both grants are made before the activity is built, so the app finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_settings).performClick();
        idle();
        activity.findViewById(R.id.alarm_notification_row).performClick();
        idle();
        // The dialog is looked up by its fragment tag, and the cast ties that tag to
        // TemperatureAlertFragment.
        TemperatureAlertFragment dialog = (TemperatureAlertFragment) activity.getSupportFragmentManager().findFragmentByTag("EnableNotificationDialog");
        dialog.getView().findViewById(R.id.dialog_notification_row).findViewById(R.id.row_switch).performClick();
        dialog.getView().findViewById(R.id.dialog_alert_row).performClick();
        dialog.getView().findViewById(R.id.dialog_temperature_row).performClick();
        // The options are shown in a popup window, so their rows come from the shadow's latest
        // popup rather than the dialog's view; the child at index 2 is the 40°C option.
        ViewGroup options = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        options.getChildAt(2).performClick(); // 40 °C
        assertEquals("> 40°C (" + app.getString(R.string.temperature_warm) + ")",
                ((TextView) dialog.getView().findViewById(R.id.dialog_temperature_value)).getText().toString());
        dialog.getView().findViewById(R.id.dialog_save).performClick();
        idle();

        AppPreferences prefs = AppPreferences.instance;
        assertTrue(prefs.getBoolean("key_enable_notification", false));
        assertTrue(prefs.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false));
        // The booleans are read through AppPreferences itself, but the int threshold is read from
        // its underlying SharedPreferences; a default of 0 makes a missing key fail.
        assertEquals(40, prefs.prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 0));
    }

    /**
     * Lets one second of main-looper time pass so work posted by the previous tap runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
