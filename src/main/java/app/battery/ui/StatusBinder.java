/*
 * Turns one callback value into view updates on a fragment fixed at construction, together with a
 * target object whose type depends on kind. invoke casts the argument, owner and target to the
 * types its branch expects, so a wrong pairing fails with ClassCastException. Each branch returns
 * Unit.
 */
package app.battery.ui;

import kotlin.jvm.functions.Function1;

import battery.BatteryStatus;
import app.battery.info.BatteryLog;
import permissions.PermissionHelper;
import app.settings2.BatteryAlarmSettingsFragment;
import app.ui.base.BaseBindingFragment;
import databinding.BatteryAlarmBinding;
import app.ui.layout.InfoBinding;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Arrays;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.pn.batteryalarm.R;

public final class StatusBinder implements Function1 {
    public final int kind;
    public final BaseBindingFragment owner;
    /**
     * Its type depends on kind: a BatteryStatus for kind 0 and a BatteryAlarmBinding otherwise.
     */
    public final Object target;

    public StatusBinder(BaseBindingFragment owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object text) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        BaseBindingFragment fragment = this.owner;
        // kind 0 fills the battery info screen, any other kind the overlay setting.
        switch (this.kind) {
            case 0:
                String label = (String) text;
                BatteryInfoFragment infoFragment = (BatteryInfoFragment) fragment;
                InfoBinding binding = infoFragment.getBinding();
                BatteryStatus batteryInfo = (BatteryStatus) obj;
                // A reading of -1 means no value, so this and the fields below show fixed fallback
                // text instead of the number in that case.
                String minText = batteryInfo.minAmperage != -1 ? batteryInfo.minAmperage + " mA" : "_ _";
                TextView minAmperageView = binding.minAmperageValue;
                minAmperageView.setText(minText);
                String maxText = batteryInfo.maxAmperage != -1 ? batteryInfo.maxAmperage + " mA" : "Max";
                TextView maxAmperageView = binding.maxAmperageValue;
                maxAmperageView.setText(maxText);
                String currentNowText = batteryInfo.currentNow != -1 ? String.valueOf(batteryInfo.currentNow) : "100";
                TextView currentNowView = binding.currentNowValue;
                currentNowView.setText(currentNowText);
                // Formats with one decimal in the default locale, so 12.34 shows as 12.3 W.
                String wattageText = batteryInfo.wattage == -1.0d ? "1 W" : String.format("%.1f W", Arrays.copyOf(new Object[]{Double.valueOf(batteryInfo.wattage)}, 1));
                TextView wattageView = binding.wattageValue;
                wattageView.setText(wattageText);
                String dischargeText = batteryInfo.dischargeCurrent != -1 ? batteryInfo.dischargeCurrent + " mA" : "-301 mA";
                TextView dischargeView = binding.dischargeValue;
                dischargeView.setText(dischargeText);
                LinkedList entries = BatteryLog.entries;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the callback runs.
                Context context = infoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String chargingText = batteryInfo.charging ? context.getString(R.string.charging) : context.getString(R.string.not_charging);
                Intrinsics.checkNotNull(chargingText);
                binding.chargingStatus.setText(chargingText);
                TextView statusView = binding.statusValue;
                statusView.setText(batteryInfo.status);
                String presentText = batteryInfo.present ? "Yes" : "No";
                TextView presentView = binding.presentValue;
                presentView.setText(presentText);
                TextView batterySource = binding.batterySource;
                batterySource.setText(batteryInfo.cycleCount);
                float maxAmperage = batteryInfo.maxAmperage;
                float currentNow = batteryInfo.currentNow;
                CircularProgressIndicator circularProgressIndicator = binding.progressIndicator;
                // Progress is current divided by max as a percentage, clamped to 0..100. For
                // example, max 2000 and current 500 give 25. Current 3000 gives 150, which is
                // capped to 100, and current -200 gives -10, which is raised to 0.
                if (maxAmperage > 0.0f) {
                    float percent = (currentNow / maxAmperage) * 100;
                    if (percent < 0.0f) {
                        percent = 0.0f;
                    } else if (percent > 100.0f) {
                        percent = 100.0f;
                    }
                    // The cast truncates, so 33.9 becomes 33.
                    circularProgressIndicator.setProgress((int) percent);
                    Log.d("InfoFragment", "currentNow: " + currentNow + ", currentMax: " + maxAmperage + ", progress: " + circularProgressIndicator.getProgress());
                } else {
                    circularProgressIndicator.setProgress(0);
                    Log.d("InfoFragment", "Invalid maxAmperage, setting progress to 0");
                }
                return unit;
            default:
                Boolean overlayEnabled = (Boolean) text;
                BatteryAlarmSettingsFragment settingsFragment = (BatteryAlarmSettingsFragment) fragment;
                PermissionHelper permissionHelper = settingsFragment.permissionHelper;
                // permissionHelper is a late-initialized property, and reading it before it is set
                // throws UninitializedPropertyAccessException.
                if (permissionHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                boolean canDrawOverlays = Settings.canDrawOverlays(permissionHelper.context);
                BatteryAlarmBinding batteryAlarmBinding = (BatteryAlarmBinding) obj;
                // The switch is on only when the setting is on and overlay permission is granted,
                // so a revoked permission shows off even when the saved value is true.
                batteryAlarmBinding.floatingWidgetSwitch.switchCompat.setChecked(overlayEnabled.booleanValue() && canDrawOverlays);
                String string = (overlayEnabled.booleanValue() && canDrawOverlays) ? settingsFragment.getString(R.string.floating_widget_on) : settingsFragment.getString(R.string.floating_widget_off);
                batteryAlarmBinding.overlayStatus.setText(string);
                return unit;
        }
    }
}
