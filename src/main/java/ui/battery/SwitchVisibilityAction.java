/*
 * Applies a stored Boolean flag to one alert row, as a one-argument Kotlin callback returning
 * Unit. Types 0, 1 and 2 set the full, low and temperature switches and show each value card only
 * while its switch is on; this numbering differs from ResetSwitchAction's. Any other type sets the
 * unplugged switch, which has no card. The argument must be a non-null Boolean, or the cast or
 * unboxing fails.
 */
package ui.battery;

import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.layout.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchVisibilityAction implements Function1 {

    public final int type;

    public final SettingsBinding binding;

    @Override
    public final Object invoke(Object obj) {
        // A stored flag shows as on only while overlays may be drawn, as BatterySettings.onResume
        // does, so setChecked never opens the switch listener's permission dialog by itself.
        boolean canDrawOverlays = Settings.canDrawOverlays(this.binding.rootView.getContext());
        switch (this.type) {
            case 0:
                // Example: a stored true with overlay permission denied gives false, so the switch
                // goes off and the card is GONE (8); with permission granted, the card is VISIBLE
                // (0).
                Boolean bool = (Boolean) obj && canDrawOverlays;
                this.binding.fullRow.switchCompat.setChecked(bool.booleanValue());
                View view = this.binding.alertFullValueCard;
                // Throws a NullPointerException naming the view if the binding field is null,
                // before setVisibility is reached.
                Intrinsics.checkNotNullExpressionValue(view, "stack1");
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj && canDrawOverlays;
                this.binding.lowRow.switchCompat.setChecked(bool2.booleanValue());
                View view2 = this.binding.alertLowValueCard;
                Intrinsics.checkNotNullExpressionValue(view2, "stack2");
                view2.setVisibility(bool2.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            case 2:
                Boolean bool3 = (Boolean) obj && canDrawOverlays;
                this.binding.tempAlertRow.switchCompat.setChecked(bool3.booleanValue());
                View view3 = this.binding.alertTempValueCard;
                Intrinsics.checkNotNullExpressionValue(view3, "stack3");
                view3.setVisibility(bool3.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                this.binding.unpluggedRow.switchCompat.setChecked(((Boolean) obj).booleanValue() && canDrawOverlays);
                return Unit.INSTANCE;
        }
    }

    public SwitchVisibilityAction(SettingsBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }
}
