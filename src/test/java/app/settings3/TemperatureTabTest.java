/*
 * Checks the Temperature tab in Robolectric. A sticky battery broadcast supplies the reading, and
 * MainActivity is built and switched to the tab. A simulated user drag on the seek bar and taps on
 * the unit buttons are then checked against the two text views and the stored threshold.
 * Preferences are wiped first, because AppPreferences.instance is one object shared by every test
 * in the process.
 */
package app.settings3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ProgressBar;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import prefs.AppPreferences;

/** The Temperature tab: each unit button shows the battery's temperature in its own unit; the bar stores the alert threshold. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTabTest {

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void unitButtonsChooseTheirUnitAndTheBarStoresTheThreshold() {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 350 is the 35°C read back below.
        // The broadcast is sticky and sent before the activity is built, so it is already there
        // when the tab starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 350));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_temperature).performClick();
        // Advances the main looper by a second so the tab switch and the work it posts run before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView temperature = activity.findViewById(R.id.temperature_current);
        TextView threshold = activity.findViewById(R.id.temperature_threshold_value);
        assertEquals("35°C", temperature.getText().toString());

        // A user's drag to the fourth step.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, activity.findViewById(R.id.temperature_threshold_seekbar),
                "setProgressInternal", ClassParameter.from(int.class, 3), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
        // setProgressInternal with fromUser true makes the seek bar's listener see a user change,
        // which the public setProgress would not do. Step 3 then reads 45°C, and 45 is the value
        // stored.
        assertEquals("45°C", threshold.getText().toString());
        assertEquals(45, AppPreferences.instance.prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 0));

        // Each unit button is tapped twice and the checks hold after the second tap. With
        // Fahrenheit, 35°C gives 35 × 9/5 + 32 = 95°F and the 45°C threshold gives 113°F.
        activity.findViewById(R.id.temperature_unit_fahrenheit).performClick();
        activity.findViewById(R.id.temperature_unit_fahrenheit).performClick();
        assertEquals("95°F", temperature.getText().toString());
        assertEquals("113°F", threshold.getText().toString());
        activity.findViewById(R.id.temperature_unit_celsius).performClick();
        activity.findViewById(R.id.temperature_unit_celsius).performClick();
        assertEquals("35°C", temperature.getText().toString());
    }
}
