package models;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A loaded interstitial, as handed from the load callback to the listeners and back to
 * AdManager.showInterstitialAd.
 */
public final class InterstitialAdHolder {
    /**
     * PaidEventRecorder of kind 14 reads the response info from this ad.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialAdHolder(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
