package app.settings;

import kotlin.jvm.functions.Function0;

import loading.LoadingDialog;

/**
 * One class for several no-argument actions; kind selects the action and what target is.
 * Kind 3: target is the splash InterstitialAdManager; makes its loading dialog.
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
        switch (this.kind) {
            case 3:
                return new LoadingDialog(((app.ads.InterstitialAdManager) this.target).activity);
            default:
                throw new IllegalStateException("ActionDispatcher: no action of kind " + this.kind);
        }
    }
}
