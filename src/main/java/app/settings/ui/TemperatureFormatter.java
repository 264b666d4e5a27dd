package app.settings.ui;

import android.content.Context;

import java.util.Locale;

import prefs.AppPreferences;

/**
 * Writes a battery temperature, given in degrees Celsius, in the unit the user chose
 * (KEY_TEMPERATURE_UNIT: true, the default, is Celsius; false is Fahrenheit), with one decimal.
 */
public final class TemperatureFormatter {
    private TemperatureFormatter() {
    }

    public static String format(Context context, AppPreferences spManager, float celsius) {
        if (spManager.getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            // The default locale sets the decimal mark, so 31.2 may print as "31,2°C".
            return String.format(Locale.getDefault(), "%.1f°C", celsius);
        }
        // Fahrenheit is C × 9 / 5 + 32: 31.2 °C gives 88.16, printed as "88.2°F".
        return String.format(Locale.getDefault(), "%.1f°F", celsius * 9f / 5f + 32f);
    }
}
