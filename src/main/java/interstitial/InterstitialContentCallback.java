package interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdEventListener;

/**
 * Full-screen callback of one shown interstitial, in the listener's terms: shown is onAdOpened
 * and dismissed (closed by the user) is onAdClose.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdEventListener listener;

    public InterstitialContentCallback(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.onAdOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // This runs only after a dismiss. A failed show reports onAdFailedToShow alone, so a flow
        // waiting for a close must handle both.
        listener.onAdClose();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.onAdFailedToShow(adError);
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
