/*
 * Runs one of two startup actions on a MainActivity, chosen by the mode given at construction.
 * Mode 0 installs a permission helper and, when the permission is missing on API 33 or newer, asks
 * for permission to post notifications. Every other mode hides the window inset types selected by
 * mask 2 through a window insets controller.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.os.Build;

import com.pn.batteryalarm.component.main.MainActivity;

import permissions.PermissionHelper;

import androidx.core.app.ActivityCompat;

public final class StartupTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Only mode 0 has a case of its own, so any other value, not just 1, takes the default
        // branch.
        switch (mode) {
            case 0: {
                PermissionHelper helper = new PermissionHelper(activity, 4);
                // The helper is stored on the activity before the check, so the activity keeps it
                // even when the permission is already granted.
                activity.permissionHelper = helper;
                if (!helper.hasPermission()) {
                    // permissionHelper is a Kotlin lateinit property, so reading it unset throws
                    // UninitializedPropertyAccessException; here it was assigned just above.
                    if (activity.permissionHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                        throw null;
                    }
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // versions request nothing. The result reaches the activity's
                    // onRequestPermissionsResult with request code 2001.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
                    }
                }
                return;
            }
            default: {
                WindowInsetsControllerCompat controller;
                // From API 30 the controller comes from the decor view and may be null. Earlier
                // versions build one from the window and the root view of the activity's binding.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    controller = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
                } else {
                    controller = new WindowInsetsControllerCompat(activity.getWindow(), ((databinding.ActivityMainBinding) activity.getViewBinding()).root);
                }
                // When no controller is available, the hide request is skipped instead of failing.
                if (controller != null) {
                    controller.hide(2);
                }
                return;
            }
        }
    }
}
