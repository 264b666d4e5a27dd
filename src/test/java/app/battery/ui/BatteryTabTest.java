/*
 * Sets what the battery reports before the main screen exists, opens the Battery tab and waits for
 * its background reader to fill the status field, then checks each shown figure against those
 * inputs.
 */
package app.battery.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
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

import prefs.AppPreferences;

/** The Battery tab shows the current, power and status that the battery reports. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTabTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void showsTheFiguresOfTheBatteryBroadcast() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Current is set to -1,500,000 microamperes; the tab is expected to show 1500, the
        // magnitude in milliamperes.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1_500_000);
        // Sticky, so a receiver that the activity registers later still gets this intent at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_battery_info).performClick();
        TextView status = activity.findViewById(R.id.status_value);
        // The tab reads the battery once a second on a background thread.
        long start = SystemClock.uptimeMillis();
        // Polls for up to ten real seconds: the sleep gives the reader thread time, idling the
        // main looper runs the updates it posts, and the view is looked up again because it may
        // not exist until the tab's fragment is built.
        while ((status == null || status.getText().length() == 0) && SystemClock.uptimeMillis() - start < 10_000L) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            status = activity.findViewById(R.id.status_value);
        }
        assertEquals("Charging", status.getText().toString());
        assertEquals("Yes", ((TextView) activity.findViewById(R.id.present_value)).getText().toString());
        assertEquals("1500", ((TextView) activity.findViewById(R.id.current_now_value)).getText().toString());
        // 1.5 A times 4000 mV, that is 4.0 V, gives 6.0 W.
        assertEquals("6.0 W", ((TextView) activity.findViewById(R.id.wattage_value)).getText().toString());
        assertEquals(activity.getString(R.string.charging), ((TextView) activity.findViewById(R.id.charging_status)).getText().toString());
    }
}
