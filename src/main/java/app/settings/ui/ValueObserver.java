/*
 * Turns LiveData values from SettingsViewModel into home screen updates. HomeFragment wraps one
 * observer per value in an ObserverAdapter, and the kind says which value arrives: 0 a Float
 * temperature, 1 an Integer string resource, and any other kind a Boolean widget state.
 */
package app.settings.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;

import com.pn.batteryalarm.R;

public final class ValueObserver implements Function1 {
    public final int kind;
    public final HomeBinding binding;
    public final HomeFragment fragment;

    public ValueObserver(HomeBinding binding, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Shortcut for kind 1, the alert-message observer.
     */
    public ValueObserver(HomeFragment fragment, HomeBinding binding) {
        this.kind = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Float value = (Float) obj;
                    TextView temperatureText = this.binding.temperatureText;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppPreferences spManager = fragment.getSpManager();
                    // A null temperature throws here instead of reaching the formatter, which also
                    // needs the fragment to be attached for requireContext.
                    Intrinsics.checkNotNull(value);
                    temperatureText.setText(TemperatureFormatter.format(context, spManager, value.floatValue()));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer resId = (Integer) obj;
                    Intrinsics.checkNotNull(resId);
                    int intValue = resId;
                    String string = fragment.getString(intValue);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    binding.alertText.setText(string);
                    // Only the exact temperature_normal resource gets the normal icon; every other
                    // message resource shows the warning icon.
                    binding.statusIcon.setImageResource(resId.intValue() == R.string.temperature_normal ? R.drawable.ic_status_normal : R.drawable.ic_status_warning);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean checked = (Boolean) obj;
                    SwitchCompat switchCompat = binding.switchRow.switchCompat;
                    // setChecked fires the switch's change listener when the state changes, so
                    // this update can reach the listener HomeFragment attached; a null value
                    // throws on unboxing.
                    switchCompat.setChecked(checked);
                    boolean booleanValue2 = checked;
                    binding.statusText.setText(booleanValue2 ? fragment.getString(R.string.floating_widget_on) : fragment.getString(R.string.floating_widget_off));
                    return Unit.INSTANCE;
                }
        }
    }
}
