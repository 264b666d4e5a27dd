package listeners;

import com.google.android.gms.ads.LoadAdError;

import models.BannerAdHolder;

/**
 * Events of one banner load, as AdManager.loadBannerAd reports them.
 */
public interface BannerCallback {
    void onAdFailedToLoad(LoadAdError loadAdError);

    /**
     * The holder's ad view is what PaidEventRecorder reads for kind 13.
     */
    void onAdLoaded(BannerAdHolder bannerAdHolder);

    void onAdClicked();

    void onAdImpression();
}
