package app.settings.ui;

import android.provider.Settings;
import android.widget.CompoundButton;

import app.settings.OverlayPermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permissions.PermissionHelper;

/**
 * Switch listener; kind picks the switch. Kind 1: the floating-widget switch of the home tab
 * (target a HomeFragment, binding its HomeBinding). Turning it on without the
 * overlay permission asks for it first (OverlayPermissionDialog; the choice is kept pending until
 * the screen resumes, and a refusal turns the switch back off); otherwise OverlayToggleAction saves
 * the choice and starts the widget.
 */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public ToggleChangeListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 1: {
                HomeFragment fragment = (HomeFragment) this.target;
                HomeBinding homeBinding = (HomeBinding) this.binding;
                PermissionHelper permissionHelper = fragment.permissionHelper;
                // With no permissionHelper the check is skipped and the switch goes straight to
                // OverlayToggleAction.
                if (isChecked && permissionHelper != null && !Settings.canDrawOverlays(permissionHelper.context)) {
                    // The static flag stops a second dialog from stacking if the switch fires
                    // again. In both cases the return skips OverlayToggleAction while the grant is
                    // missing.
                    if (!OverlayPermissionDialog.visible) {
                        OverlayPermissionDialog dialog = new OverlayPermissionDialog();
                        dialog.onConfirm = (Function0) () -> {
                            fragment.pendingPrefKey = "floating_widget_enabled";
                            // The preference is saved as on before the grant exists, and the key
                            // waits for the resume check.
                            fragment.getSpManager().putBoolean("floating_widget_enabled", true);
                            return Unit.INSTANCE;
                        };
                        dialog.onCancel = (Function0) () -> {
                            // Unchecking fires this listener again with isChecked false, which
                            // skips the permission branch and runs OverlayToggleAction with false.
                            homeBinding.switchRow.switchCompat.setChecked(false);
                            return Unit.INSTANCE;
                        };
                        dialog.show(fragment.getChildFragmentManager(), "OverlayPermissionDialog");
                    }
                    return;
                }
                new OverlayToggleAction(fragment, isChecked, 0).invoke();
                return;
            }
            default:
                // Only kind 1 is wired here. Any other kind fails at the first toggle.
                throw new IllegalStateException("ToggleChangeListener: no switch of kind " + this.kind);
        }
    }
}
