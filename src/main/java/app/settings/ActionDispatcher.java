package app.settings;

import kotlin.jvm.functions.Function0;

import loading.LoadingDialog;

/**
 * One class for several no-argument actions; kind selects the action and what target is.
 * Kind 3: target is the splash InterstitialAdManager; makes its loading dialog.
 * Kind 13: target is the full-screen AnimationContainerActivity; gives the animation it shows:
 * the previewed one when opened from the preview, else the chosen one, else the first bundled one.
 * Kind 17: target is the home screen (HomeFragment); opens the power-mode dialog.
 * Kind 18: target is a Function0; the action after an in-app interstitial attempt: clears
 * PostAdAction's flags, so the home rows answer again, then runs it.
 */
public final class ActionDispatcher implements Function0 {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // target must have the type its kind expects, or the cast throws ClassCastException; an
        // unknown kind throws IllegalStateException.
        switch (this.kind) {
            case 0:
                // The power-mode dialog's apply, once WRITE_SETTINGS is granted.
                ((BrightnessSettingsFragment) this.target).applyAllSettings();
                return kotlin.Unit.INSTANCE;
            case 3:
                return new LoadingDialog(((app.ads.InterstitialAdManager) this.target).activity);
            case 13: {
                if (state.AnimationState.openedFromPreview && state.AnimationState.currentTheme != null) {
                    return state.AnimationState.currentTheme;
                }
                prefs.AppPreferences preferences = ((com.pn.batteryalarm.component.animation_container.AnimationContainerActivity) this.target).spManager;
                // spManager may still be null before injection; the saved choice is then skipped.
                app.model.ChargingAnimationModel chosen = preferences != null ? preferences.getChargingAnimation() : null;
                return chosen != null ? chosen : app.model.ChargingAnimationModel.defaultList().get(0);
            }
            case 17: {
                app.settings.ui.HomeFragment fragment = (app.settings.ui.HomeFragment) this.target;
                new BrightnessSettingsFragment().show(fragment.getParentFragmentManager(), "BrightnessSettingsFragment");
                return kotlin.Unit.INSTANCE;
            }
            case 18:
                // The flags are cleared before target runs, so they are reset even when target
                // throws.
                postad.PostAdAction.isEnabled = false;
                postad.PostAdAction.isPending = false;
                return ((Function0) this.target).invoke();
            default:
                throw new IllegalStateException("ActionDispatcher: no action of kind " + this.kind);
        }
    }
}
