/*
 * Shows and saves the battery temperature threshold while the user drags a SeekBar. Both branches
 * store under the same key, so the settings screen and the temperature screen read and write one
 * shared threshold. Progress changes not made by the user, such as setProgress when a screen
 * loads, are ignored.
 */
package ui.battery;

import databinding.FragmentTemperatureBinding;

import app.ui.layout.SettingsBinding;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingFragment;

import app.settings3.TemperatureFragment;

import java.util.List;

/**
 * Maps bar position to a temperature through values; type 0 uses BatterySettings and
 * SettingsBinding, others TemperatureFragment and FragmentTemperatureBinding.
 */
public final class TempSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int type;

    /**
     * Indexed by progress, so every position the bar can report must be a valid index holding a
     * Number; otherwise get throws IndexOutOfBoundsException.
     */
    public final List values;

    /**
     * Binding and fragment are kept as base types and cast per type in onProgressChanged, so a
     * mismatch throws ClassCastException on the first user drag.
     */
    public final ViewBinding binding;

    public final BaseBindingFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Example: with values [40, 45, 50] and progress 2, the value 50 is formatted by
                // the fragment, shown, and stored.
                if (fromUser) {
                    int intValue = ((Number) this.values.get(progress)).intValue();
                    ((SettingsBinding) this.binding).tempValueText.setText(((BatterySettings) this.fragment).formatTemperature(intValue));
                    ((BatterySettings) this.fragment).getSpManager().putInt("KEY_SP_BATTERY_TEMP_VALUE", intValue);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    int intValue2 = ((Number) this.values.get(progress)).intValue();
                    ((FragmentTemperatureBinding) this.binding).valueText.setText(((TemperatureFragment) this.fragment).formatTemperature(intValue2));
                    ((TemperatureFragment) this.fragment).getSpManager().putInt("KEY_SP_BATTERY_TEMP_VALUE", intValue2);
                    return;
                }
                return;
        }
    }

    /**
     * Touch start and stop only check the argument; saving happens in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    public TempSeekListener(List values, ViewBinding binding, BaseBindingFragment fragment, int type) {
        this.type = type;
        this.values = values;
        this.binding = binding;
        this.fragment = fragment;
    }
}
