package adconfig;

import android.app.Activity;
import android.content.Intent;

import com.pn.batteryalarm.services.ChargingDetectionService;

/**
 * The main screen's session: active from MainActivity's start until it really finishes. Starting
 * it also starts the charging-detection service that shows the charging overlays.
 */
public final class MainSession {
    public static boolean active;

    private MainSession() {
    }

    public static void start(Activity activity) {
        // Set before the service start, so active holds even when that start is refused.
        active = true;
        try {
            activity.startService(new Intent(activity, ChargingDetectionService.class));
        } catch (IllegalStateException e) {
            // Background start not allowed: the service starts on the next visit.
        }
    }
}
