package permissions;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the permissions the app needs: posting notifications (a runtime permission
 * from API 33) and drawing over other apps. kind is the merge index the callers pass (4).
 */
public final class PermissionHelper {
    public static final String NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS";
    public final Context context;
    public final int kind;

    public PermissionHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public PermissionHelper(Context context) {
        // Callers that give no kind get 4.
        this(context, 4);
    }

    /**
     * True when notifications may be posted; below API 33 no runtime grant is needed.
     */
    public final boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, NOTIFICATION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This gives the same answer as hasPermission.
     */
    public final boolean isGranted() {
        return hasPermission();
    }

    /**
     * This gives the same answer as hasPermission.
     */
    public final boolean hasNotificationAccess() {
        return hasPermission();
    }

    public final boolean isOverlayPermissionGranted() {
        return Settings.canDrawOverlays(context);
    }

    /**
     * After the user answered the notification request: when granted, the channel the app posts
     * to is created (API 26+).
     */
    public final void onPermissionResult(boolean granted, String channelId, String name, String description, int requestCode) {
        // Nothing is created on a denial. Creating a channel whose id already exists only updates
        // its name and description.
        if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    public static void requestPermissions(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 nothing is requested and no result arrives, so callers must check
            // hasPermission themselves.
            ActivityCompat.requestPermissions(activity, new String[]{NOTIFICATION_PERMISSION}, requestCode);
        }
    }

    public static void requestPermission(Activity activity, ActivityResultLauncher launcher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 the launcher is never started, so its result callback never runs.
            launcher.launch(NOTIFICATION_PERMISSION);
        }
    }
}
