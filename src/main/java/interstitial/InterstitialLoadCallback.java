/*
 * Receives the result of one interstitial load and forwards it to an AdEventListener. Each outcome
 * is logged with the screen id, so the log shows which screen made the request. A loaded ad is
 * first wrapped in an InterstitialAdHolder; a failure is forwarded with the original LoadAdError.
 */
package interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import listener.AdEventListener;

import models.InterstitialAdHolder;

/**
 * Load callback of one interstitial request: the loaded ad goes to the listener in a holder, a
 * failure as it came.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdEventListener listener;
    /**
     * Used only in the log lines.
     */
    public final String screenId;

    public InterstitialLoadCallback(AdEventListener listener, String screenId) {
        this.listener = listener;
        this.screenId = screenId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("InterstitialLoadCallback", screenId + ": interstitial loaded");
        listener.onAdLoaded(new InterstitialAdHolder(interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("InterstitialLoadCallback", screenId + ": interstitial failed to load: " + loadAdError.getMessage());
        listener.onAdFailedToLoad(loadAdError);
    }
}
