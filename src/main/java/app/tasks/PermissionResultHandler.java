package app.tasks;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import app.ui2.TemperatureAlertFragment;
import app.views.TemperatureAlertViews;

/**
 * Result callback of a runtime-permission request. Kind 17: the notification permission asked by
 * the temperature-alert dialog; the switch and notificationEnabled follow the answer and the
 * dialog accepts toggles again.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public PermissionResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        switch (this.kind) {
            case 17:
            default: {
                // target must be a TemperatureAlertFragment; any other object throws
                // ClassCastException here.
                TemperatureAlertFragment fragment = (TemperatureAlertFragment) this.target;
                // A null result counts as denied.
                boolean isGranted = granted != null && granted.booleanValue();
                // Cleared before the binding check, so toggles are accepted again even when the
                // view is already gone.
                fragment.dialogShown = false;
                fragment.notificationEnabled = isGranted;
                TemperatureAlertViews binding = fragment.binding;
                // The view may be gone if the dialog closed while the system prompt was shown.
                if (binding != null) {
                    ((SwitchCompat) binding.notificationSwitchRow.switchCompat).setChecked(isGranted);
                }
                return;
            }
        }
    }
}
