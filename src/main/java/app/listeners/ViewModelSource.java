/*
 * Supplies a ChargingAnimationActivity's view-model parts on demand. Kind 0 returns its default
 * factory, kind 1 its ViewModelStore, and any other kind its default creation extras.
 */
package app.listeners;

import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final ChargingAnimationActivity activity;

    public ViewModelSource(ChargingAnimationActivity activity, int kind) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
