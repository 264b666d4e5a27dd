/*
 * Builds one BatteryStatus per call from two sources: integer properties of the BatteryManager
 * service and extras of the last battery broadcast. It also keeps the lowest and highest current
 * seen in static fields, so successive calls build up a range that only widens until the process
 * ends.
 */
package battery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Reads the BatteryManager properties and the sticky ACTION_BATTERY_CHANGED intent into a
 * BatteryStatus.
 */
public final class BatteryHelper {
    /** Smallest and largest current seen since the process started, in mA; -1 before any reading. */
    public static int minAmperage = -1;
    public static int maxAmperage = -1;

    /**
     * Private, so the class is used only through its static methods.
     */
    private BatteryHelper() {
    }

    public static BatteryStatus getBatteryStatus(Application application) {
        BatteryManager manager = (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE);
        // Registering with a null receiver just returns the last sticky battery broadcast; it may
        // be null, which is why every extra read below has a fallback.
        Intent intent = application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int statusCode = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        boolean present = intent != null && intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        int voltageMv = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) : -1;
        // A full battery counts as charging, so no discharge current is reported for it.
        boolean charging = statusCode == BatteryManager.BATTERY_STATUS_CHARGING
                || statusCode == BatteryManager.BATTERY_STATUS_FULL;

        // CURRENT_NOW is in microamperes; devices that do not report it answer Integer.MIN_VALUE
        // or 0.
        int currentNow = -1;
        if (manager != null) {
            int microAmps = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            if (microAmps != Integer.MIN_VALUE && microAmps != 0) {
                // Divides before taking the absolute value: -450000 µA gives -450 and then 450 mA;
                // a reading under 1000 µA in size becomes 0 and is still recorded.
                currentNow = Math.abs(microAmps / 1000);
            }
        }
        if (currentNow != -1) {
            if (minAmperage == -1 || currentNow < minAmperage) {
                minAmperage = currentNow;
            }
            if (maxAmperage == -1 || currentNow > maxAmperage) {
                maxAmperage = currentNow;
            }
        }
        // Negative only while not charging: 450 mA gives -450; while charging or with no reading
        // it is -1.
        int dischargeCurrent = currentNow != -1 && !charging ? -currentNow : -1;
        // Milliamps times millivolts is microwatts, so 450 mA at 3850 mV gives 1732500 / 1000000 =
        // 1.7325 W.
        double wattage = currentNow != -1 && voltageMv > 0 ? currentNow * (double) voltageMv / 1_000_000.0d : -1.0d;

        String cycleCount = "_ _";
        // The cycle-count extra exists only from API 34 on; below that, or when it is absent, the
        // placeholder is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && intent != null) {
            int cycles = intent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1);
            if (cycles != -1) {
                cycleCount = String.valueOf(cycles);
            }
        }
        return new BatteryStatus(minAmperage, maxAmperage, currentNow, dischargeCurrent, wattage, charging, present,
                statusText(statusCode), cycleCount);
    }

    public static String statusText(int statusCode) {
        switch (statusCode) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            // Also covers the -1 used when there is no broadcast.
            default:
                return "Unknown";
        }
    }
}
