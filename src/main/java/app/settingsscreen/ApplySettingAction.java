package app.settingsscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies the power-settings switch value once the write-settings grant is there. kind is the
 * merge index the callers pass (0).
 */
public final class ApplySettingAction implements Function0 {
    public final PowerSettingsFragment fragment;
    public final boolean checked;
    public final int kind;

    public ApplySettingAction(PowerSettingsFragment fragment, boolean checked, int kind) {
        this.fragment = fragment;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // This writes the switch value captured when the action was built, not the switch's
        // current state.
        fragment.getViewModel().setOptimizePowerUsage(checked);
        return Unit.INSTANCE;
    }
}
