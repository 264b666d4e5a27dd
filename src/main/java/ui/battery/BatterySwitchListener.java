/*
 * Reacts to the four alert switches on the battery screen: full, low, temperature and unplugged,
 * chosen by type 0, 1, 2 and any other value. Turning a switch off stores false at once. Turning
 * it on asks BatterySettings for overlay permission, passing a SaveSwitchAction that stores true
 * and a ResetSwitchAction that turns the row back off. Those actions number rows differently, so
 * this listener passes 2 for its type 1 and 1 for its type 2.
 */
package ui.battery;

import android.widget.CompoundButton;

import app.ui.layout.SettingsBinding;

public final class BatterySwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final BatterySettings fragment;
    public final SettingsBinding binding;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // While isWaitingForOverlayPermission is set, every change is ignored, so a setChecked
        // made during that time neither stores a value nor starts another request.
        switch (this.type) {
            case 0:
                BatterySettings fullFragment = this.fragment;
                if (!fullFragment.isWaitingForOverlayPermission) {
                    if (isChecked) {
                        // The fragment is told which preference key the coming permission request
                        // belongs to before the request starts.
                        fullFragment.pendingPreferenceKey = "KEY_SP_ENABLE_BATTERY_FULL";
                        fullFragment.requestOverlayPermission(new SaveSwitchAction(fullFragment, isChecked, 0), new ResetSwitchAction(this.binding, 0));
                        return;
                    }
                    // Switching off needs no permission, so false is written directly.
                    fullFragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_FULL", isChecked);
                    return;
                }
                return;
            case 1:
                BatterySettings lowFragment = this.fragment;
                if (!lowFragment.isWaitingForOverlayPermission) {
                    if (isChecked) {
                        lowFragment.pendingPreferenceKey = "KEY_SP_ENABLE_BATTERY_LOW";
                        // Action type 2 selects the low row and the low key in both actions.
                        lowFragment.requestOverlayPermission(new SaveSwitchAction(lowFragment, isChecked, 2), new ResetSwitchAction(this.binding, 2));
                        return;
                    }
                    lowFragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_LOW", isChecked);
                    return;
                }
                return;
            case 2:
                BatterySettings tempFragment = this.fragment;
                if (!tempFragment.isWaitingForOverlayPermission) {
                    if (isChecked) {
                        tempFragment.pendingPreferenceKey = "KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT";
                        tempFragment.requestOverlayPermission(new SaveSwitchAction(tempFragment, isChecked, 1), new ResetSwitchAction(this.binding, 1));
                        return;
                    }
                    tempFragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", isChecked);
                    return;
                }
                return;
            default:
                BatterySettings unpluggedFragment = this.fragment;
                if (!unpluggedFragment.isWaitingForOverlayPermission) {
                    if (isChecked) {
                        unpluggedFragment.pendingPreferenceKey = "KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION";
                        unpluggedFragment.requestOverlayPermission(new SaveSwitchAction(unpluggedFragment, isChecked, 3), new ResetSwitchAction(this.binding, 3));
                        return;
                    }
                    unpluggedFragment.getSpManager().putBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", isChecked);
                    return;
                }
                return;
        }
    }

    public BatterySwitchListener(int type, SettingsBinding binding, BatterySettings fragment) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }
}
