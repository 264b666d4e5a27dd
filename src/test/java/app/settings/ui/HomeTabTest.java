/*
 * Feeds a battery temperature through the sticky battery broadcast and checks the Home tab's
 * reading and label, then taps each row: three switch the pager to a tab, one opens the
 * temperature screen in the fragment container, and the status row opens the power-mode dialog.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.settings.BrightnessSettingsFragment;
import app.settings3.TemperatureFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** The main screen's Home tab: the battery's temperature, and where each of its rows leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void showsTheBatteryTemperatureAndItsRowsOpenTheirScreens() {
        // Temperature is in tenths of a degree Celsius: 412 is shown as 41.2°C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("41.2°C", ((TextView) activity.findViewById(R.id.home_temperature_text)).getText().toString());
        // At 41.2°C the status label reads as hot.
        assertEquals(activity.getString(R.string.temperature_hot),
                ((TextView) activity.findViewById(R.id.home_alert_text)).getText().toString());

        // Each tab row opens the tab that it names.
        ViewPager2 pager = activity.findViewById(R.id.vp_main);
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getMenu();
        // Each row's first child holds its label, which must match the bottom-navigation title of
        // the tab that it opens.
        ViewGroup[] rows = {activity.findViewById(R.id.home_info_row), activity.findViewById(R.id.home_temperature_row),
                activity.findViewById(R.id.home_alarm_row)};
        for (ViewGroup rowView : rows) {
            rowView.performClick();
            idle();
            // The menu item at the pager's current index is the tab now shown, as menu order
            // matches page order.
            assertEquals(((TextView) rowView.getChildAt(0)).getText().toString(),
                    tabs.getItem(pager.getCurrentItem()).getTitle().toString());
            // Back to home without animation, so the next row is tapped on the Home tab.
            pager.setCurrentItem(0, false);
            idle();
        }
        // Instead of a pager page, this row puts a TemperatureFragment in fr_container.
        activity.findViewById(R.id.home_overlay_row).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fr_container) instanceof TemperatureFragment);
        // The status row opens the power-mode dialog.
        activity.findViewById(R.id.home_alert_row).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("BrightnessSettingsFragment") instanceof BrightnessSettingsFragment);
    }

    /** Lets the row animations and the 200 ms tap throttle run out. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
