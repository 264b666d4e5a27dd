/*
 * Holds the settings fragment and, on a click, fires that fragment's notification permission
 * launcher and closes the dialog.
 */
package app.settings2;

import android.content.DialogInterface;

import permissions.PermissionHelper;

/**
 * Positive button of the notification-permission rationale on the battery-alarm settings screen
 * (kind 2): asks for POST_NOTIFICATIONS again.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final BatteryAlarmSettingsFragment fragment;
    public final int kind;

    public DialogActionListener(BatteryAlarmSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 2 and every other kind share one branch, so kind does not change what happens.
        switch (this.kind) {
            case 2:
            default:
                // The flag is set before the request is launched, and the rationale closes after
                // it.
                fragment.overlayDialogShown = true;
                PermissionHelper.requestPermission(fragment.requireActivity(), fragment.permissionLauncher);
                dialog.dismiss();
        }
    }
}
