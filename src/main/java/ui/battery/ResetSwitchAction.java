/*
 * Turns one alert row's switch back off, returning Unit so it can serve as a Kotlin no-argument
 * callback. type picks the row: 0 full, 1 temperature, 2 low, any other value unplugged. This is
 * the same numbering SaveSwitchAction uses for its keys.
 */
package ui.battery;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;

import app.ui.layout.SettingsBinding;

import kotlin.jvm.functions.Function0;

public final class ResetSwitchAction implements Function0 {

    public final int type;

    public final SettingsBinding binding;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // setChecked(false) also fires the row's change listener if the switch was on.
                this.binding.fullRow.switchCompat.setChecked(false);
                return Unit.INSTANCE;
            case 1:
                this.binding.tempAlertRow.switchCompat.setChecked(false);
                return Unit.INSTANCE;
            case 2:
                this.binding.lowRow.switchCompat.setChecked(false);
                return Unit.INSTANCE;
            default:
                this.binding.unpluggedRow.switchCompat.setChecked(false);
                return Unit.INSTANCE;
        }
    }

    public ResetSwitchAction(SettingsBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }
}
