/*
 * Routes switch toggles to one of several screens chosen by kind, and casts target to match. Kind
 * 0 writes the charging-animation preference. Kind 2 updates a temperature-alert fragment's
 * notification flag after a notification-permission check. Every other kind drives the
 * power-optimisation switch of a PowerSettingsFragment, going through a write-settings permission
 * dialog before applying. Fragment flags such as dialogShown, isUserToggle and
 * isAwaitingPermission are read and written here and decide whether a toggle is acted on at all.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;

import permissions.PermissionHelper;
import app.settings.PermissionDialog;
import app.settingsscreen.ApplySettingAction;
import app.settingsscreen.RevertSettingAction;
import app.settingsscreen.PowerSettingsFragment;
import app.ui2.TemperatureAlertFragment;
import prefs.AppPreferences;

import app.settingsscreen.PermissionAnswerAction;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 is a ChargingAnimationActivity, 1 a Chip, 2 a TemperatureAlertFragment, and any
        // other value a PowerSettingsFragment.
        switch (this.kind) {
            case 0: {
                ChargingAnimationActivity activity = (ChargingAnimationActivity) this.target;
                // Both branches store the new checked value under the same key. A missing
                // spManager throws as an uninitialised property.
                if (isChecked) {
                    AppPreferences spManager = activity.spManager;
                    if (spManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }
                    spManager.putBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", isChecked);
                } else {
                    AppPreferences spManager = activity.spManager;
                    if (spManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }
                    spManager.putBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", isChecked);
                }
                return;
            }
            case 2: {
                TemperatureAlertFragment fragment = (TemperatureAlertFragment) this.target;
                // While dialogShown is true, toggles are ignored entirely and notificationEnabled
                // keeps its value.
                if (!fragment.dialogShown) {
                    if (isChecked) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Android 13+ needs the notification permission before the switch may turn on
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(fragment.requireContext(),
                                "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                            if (sdkInt >= 33) {
                                fragment.dialogShown = true;
                                fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            // Returns before notificationEnabled is touched, so the flag keeps its
                            // old value for this toggle while the permission request runs.
                            return;
                        }
                    }
                    // Reached when unchecking, when checking with the permission already granted,
                    // or when checking on a release below the version gate.
                    fragment.notificationEnabled = isChecked;
                }
                return;
            }
            default: {
                PowerSettingsFragment settings = (PowerSettingsFragment) this.target;
                // Only a toggle flagged as user-made, with no permission request pending, is acted
                // on. Any other change just clears isUserToggle.
                if (settings.isUserToggle && !settings.isAwaitingPermission) {
                    if (isChecked) {
                        settings.pendingKey = "KEY_SP_OPTIMIZE_POWER_USAGE";
                        // Apply and revert are built up front so that either the dialog path or
                        // the immediate path can run them. pendingKey records which setting is in
                        // progress.
                        ApplySettingAction applyAction = new ApplySettingAction(settings, isChecked, 0);
                        RevertSettingAction revertAction = new RevertSettingAction(settings, 0);
                        PermissionHelper permissionHelper = settings.permissionHelper;
                        if (permissionHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                            throw null;
                        }
                        // Changing system settings needs a separate user grant; ask through a dialog first
                        if (!Settings.System.canWrite(permissionHelper.context)) {
                            PermissionDialog dialog = new PermissionDialog();
                            // Confirm runs the apply action and cancel runs the revert action,
                            // each wrapped together with the fragment in a PermissionAnswerAction.
                            dialog.onConfirm = new PermissionAnswerAction(2, settings, applyAction);
                            dialog.onCancel = new PermissionAnswerAction(3, settings, revertAction);
                            dialog.show(settings.getChildFragmentManager(), "ModifySystemSettingsPermissionDialog");
                        } else {
                            settings.isAwaitingPermission = false;
                            applyAction.invoke();
                        }
                    } else {
                        // Turning the option off needs no permission, so the value goes straight
                        // to the view model.
                        settings.getViewModel().setOptimizePowerUsage(isChecked);
                    }
                    // Cleared after every handled toggle, so the next change must be flagged again
                    // before it is acted on.
                    settings.isUserToggle = false;
                } else {
                    settings.isUserToggle = false;
                }
                return;
            }
        }
    }
}
