package adlisteners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import listeners.NativeCallback;

/**
 * The AdLoader's listener for one native load: failures, clicks and impressions go to the load's
 * listener (the ad itself arrives through NativeAdLoadedHandler).
 */
public final class NativeAdListenerAdapter extends AdListener {
    /**
     * Must not be null: every callback below calls it without a check.
     */
    public final NativeCallback listener;

    public NativeAdListenerAdapter(NativeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Each event is passed on once and unchanged, in the order the AdLoader reports it.
        listener.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }
}
