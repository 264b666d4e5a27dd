package binding;

import android.app.Activity;

import com.google.android.gms.ads.AdError;

import kotlin.jvm.functions.Function0;

/**
 * What one in-app interstitial show goes on with: the activity it is shown on and the action
 * that follows the ad. A failed show runs the action at once, so the user goes on without the ad.
 */
public final class InterstitialShowCallback {
    public final Activity activity;
    public final Function0 action;

    public InterstitialShowCallback(Activity activity, Function0 action) {
        this.activity = activity;
        this.action = action;
    }

    public final void onShowFailed(AdError adError) {
        // The error is not inspected. Every failed show runs the action once.
        this.action.invoke();
    }
}
