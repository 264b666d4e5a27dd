/*
 * Stores one alert switch's state in the fragment's preferences when invoked, returning Unit as a
 * Kotlin no-argument callback. type selects the key: 0 full, 1 temperature alert, 2 low, any other
 * value unplugged. enabled is fixed at construction, so the saved value is the one the switch had
 * when the action was built.
 */
package ui.battery;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SaveSwitchAction implements Function0 {

    public final int type;
    public final BatterySettings fragment;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.fragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_FULL", this.enabled);
                return Unit.INSTANCE;
            case 1:
                this.fragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", this.enabled);
                return Unit.INSTANCE;
            case 2:
                this.fragment.getSpManager().putBoolean("KEY_SP_ENABLE_BATTERY_LOW", this.enabled);
                return Unit.INSTANCE;
            default:
                this.fragment.getSpManager().putBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", this.enabled);
                return Unit.INSTANCE;
        }
    }

    public SaveSwitchAction(BatterySettings fragment, boolean enabled, int type) {
        this.type = type;
        this.fragment = fragment;
        this.enabled = enabled;
    }
}
