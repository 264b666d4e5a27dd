package app.tasks;

import androidx.activity.result.ActivityResultCallback;

import com.pn.batteryalarm.component.permissions.PermissionActivity;

/**
 * Activity-result callback; kind picks the screen. Kind 10: the permission screen's notification
 * request answered, so the row is marked asked and the list and Continue button are refreshed.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 10:
            default: {
                PermissionActivity activity = (PermissionActivity) target;
                // The row is marked asked whatever the answer, so a denial is recorded too.
                activity.getSpManager().setAskedNotification(true);
                // Only an explicit TRUE grants; false or any other result leaves the stored grant
                // unchanged.
                if (Boolean.TRUE.equals(result)) {
                    activity.getSpManager().setPermissionGranted(true);
                }
                // Cleared before refreshing, so both refresh calls see the request as finished.
                activity.waitingForPermission = false;
                activity.refreshPermissions();
                activity.updateActionButton();
                return;
            }
        }
    }
}
