/*
 * Keeps the battery-full or battery-low threshold in step with a SeekBar. Each progress change is
 * shown as a percentage and stored under a preference key. type picks the target: 0 for the full
 * threshold, and any other value for the low one.
 */
package ui.battery;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.SettingsBinding;

public final class BatterySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int type;
    public final SettingsBinding binding;
    public final BatterySettings fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked here, unlike in TempSeekListener, so setProgress calls also
        // save. Example: progress 80 shows "80%" and stores 80 under the chosen key.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                this.binding.fullValueText.setText(progress + "%");
                this.fragment.getSpManager().putInt("KEY_SP_BATTERY_FULL_VALUE", progress);
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                this.binding.lowValueText.setText(progress + "%");
                this.fragment.getSpManager().putInt("KEY_SP_BATTERY_LOW_VALUE", progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop only check that the argument is non-null; all saving happens in
        // onProgressChanged.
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

    public BatterySeekListener(int type, SettingsBinding binding, BatterySettings fragment) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }
}
