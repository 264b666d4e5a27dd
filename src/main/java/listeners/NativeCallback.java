package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import models.NativeAdHolder;

/**
 * Events of one native ad load, as AdManager.loadNativeAd reports them.
 */
public interface NativeCallback {
    void onAdFailedToLoad(LoadAdError loadAdError);

    /**
     * NativeAdLoadedHandler calls this once for each ad the AdLoader delivers, each time in a new
     * holder.
     */
    void onAdLoaded(NativeAdHolder nativeAdHolder);

    void onAdClicked();

    void onAdFailedToShow(AdError adError);

    void onAdImpression();
}
