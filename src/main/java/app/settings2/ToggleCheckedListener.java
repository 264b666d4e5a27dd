/*
 * Saves each switch's new checked state straight into AppPreferences under a key chosen by
 * actionId. 0 writes vibration_enabled, 1 writes alarm_silent_mode_enabled, and any other value
 * writes vibrate_silent_mode_enabled. A write happens on every state change, including a
 * setChecked call from code that flips the state.
 */
package app.settings2;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    public final BatteryAlarmSettingsFragment fragment;

    public ToggleCheckedListener(BatteryAlarmSettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.actionId) {
            case 0:
                this.fragment.getSpManager().putBoolean("vibration_enabled", checked);
                break;
            case 1:
                this.fragment.getSpManager().putBoolean("alarm_silent_mode_enabled", checked);
                break;
            // Every actionId other than 0 and 1 writes this key.
            default:
                this.fragment.getSpManager().putBoolean("vibrate_silent_mode_enabled", checked);
                break;
        }
    }
}
