package app.settings.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseBindingFragment;

import permissions.PermissionHelper;

import android.content.Intent;
import android.provider.Settings;

import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

import kotlin.Unit;

import app.settings2.BatteryAlarmSettingsFragment;

/**
 * Saves the floating-widget choice and starts the widget service if it is now allowed; kind 0 also
 * stops it when the choice is off (the settings tab's own switch does that there). With kind 0
 * the owner must be a HomeFragment; with any other kind, a
 * BatteryAlarmSettingsFragment. A mismatched owner fails the cast.
 */
public final class OverlayToggleAction implements Function0 {
    public final int kind;
    public final BaseBindingFragment owner;
    public final boolean enabled;

    public OverlayToggleAction(BaseBindingFragment owner, boolean enabled, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                // The preference is written first, so the check below reads the new value. With
                // enabled false the service is never started here.
                fragment.getSpManager().putBoolean("floating_widget_enabled", this.enabled);
                PermissionHelper permissionHelper = fragment.permissionHelper;
                // permissionHelper is set in onCreate. Running this action earlier throws.
                if (permissionHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                // The service starts only when overlay permission is granted and the saved flag is
                // true.
                if (Settings.canDrawOverlays(permissionHelper.context) && fragment.getSpManager().getBoolean("floating_widget_enabled", false)) {
                    androidx.core.content.ContextCompat.startForegroundService(fragment.requireContext(), new Intent(fragment.requireContext(), ChatHeadService.class));
                }
                // Turning the switch off removes the widget, as the settings tab's switch does.
                if (!this.enabled) {
                    fragment.requireContext().stopService(new Intent(fragment.requireContext(), ChatHeadService.class));
                }
                return Unit.INSTANCE;
            default:
                // Saves and starts as kind 0, for the other settings screen.
                BatteryAlarmSettingsFragment batteryAlarmSettingsFragment = (BatteryAlarmSettingsFragment) this.owner;
                batteryAlarmSettingsFragment.getSpManager().putBoolean("floating_widget_enabled", this.enabled);
                PermissionHelper permissionHelper2 = batteryAlarmSettingsFragment.permissionHelper;
                if (permissionHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                if (Settings.canDrawOverlays(permissionHelper2.context) && batteryAlarmSettingsFragment.getSpManager().getBoolean("floating_widget_enabled", false)) {
                    androidx.core.content.ContextCompat.startForegroundService(batteryAlarmSettingsFragment.requireContext(), new Intent(batteryAlarmSettingsFragment.requireContext(), ChatHeadService.class));
                }
                return Unit.INSTANCE;
        }
    }
}
