package app.settingsscreen;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rows.SwitchRowBinding;

/**
 * Turns the power-settings switch back off when the write-settings grant is refused; the change
 * is programmatic, so isUserToggle stays false. kind is the merge index the callers pass (0).
 */
public final class RevertSettingAction implements Function0 {
    public final PowerSettingsFragment fragment;
    public final int kind;

    public RevertSettingAction(PowerSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both fields are reset before setChecked, which notifies a checked-change listener
        // synchronously, so that listener already sees the cleared state.
        fragment.isUserToggle = false;
        fragment.pendingKey = null;
        fragment.getBinding().switchCompat.setChecked(false);
        return Unit.INSTANCE;
    }
}
