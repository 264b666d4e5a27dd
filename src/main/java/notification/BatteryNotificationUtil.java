/*
 * Formats battery temperatures in the unit chosen in preferences, and posts, updates or removes
 * one ongoing notification showing the value. On Android 8 and later the channel is created on
 * first use. Each update reuses the same notification id, so it replaces the previous notification
 * instead of adding another.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import prefs.AppPreferences;

/**
 * The ongoing battery-temperature notification of the battery-alarm settings (shown while
 * key_enable_notification is on), in the unit chosen under KEY_TEMPERATURE_UNIT.
 */
public final class BatteryNotificationUtil {
    public static final String CHANNEL_ID = "BATTERY_ALERT_CHANNEL";
    public static final int NOTIFICATION_ID = 1005;

    public final AppPreferences spManager;
    /** Last temperature shown, in °C; -1 before the first reading. */
    public int lastTemperature = -1;

    public BatteryNotificationUtil(AppPreferences spManager) {
        this.spManager = spManager;
    }

    /**
     * The preference defaults to true, which means Celsius. For Fahrenheit the result is truncated
     * toward zero: 37 gives 98.6, shown as 98°F, and -1 gives 30.2, shown as 30°F.
     */
    public final String format(int celsius) {
        if (spManager.getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            return celsius + "\u00b0C";
        }
        return (int) ((double) celsius * 9 / 5 + 32) + "\u00b0F";
    }

    /** Records the reading; the notification itself is refreshed by updateTemperatureNotification. */
    public final void showTemperature(Context context, int celsius) {
        this.lastTemperature = celsius;
        Log.d("BatteryNotificationUtil", "Battery temperature " + format(celsius));
    }

    public final void updateTemperatureNotification(Context context, int celsius) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Nothing is posted or queued while notifications are off for the app.
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Checked first so the channel is created only once; low importance means its
            // notifications make no sound.
            if (system.getNotificationChannel(CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Battery alerts", NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
                .setContentTitle("Battery temperature")
                .setContentText(format(celsius))
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS was revoked between the check and the post.
            Log.e("BatteryNotificationUtil", "Cannot post: " + e.getMessage());
        }
    }

    public final void removeTemperatureNotification(Context context) {
        // Uses the same id as updateTemperatureNotification; cancelling when nothing is shown has
        // no effect.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
