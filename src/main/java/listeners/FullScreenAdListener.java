package listeners;

import ads.AppOpenAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import revenue.AdPaidInfo;

/**
 * Events of the app-open ad, as AppOpenManager passes them to its listeners. onAdLoaded and
 * onAdPaid do nothing unless a listener overrides them.
 */
public interface FullScreenAdListener {
    /**
     * This is an empty default, so listeners that only react to showing the ad may skip it.
     */
    default void onAdLoaded(AppOpenAdHolder ad) {
    }

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdShowed();

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression();

    void onAdFailedToShow(AdError adError);

    /**
     * This is an empty default too; only listeners that record revenue override it.
     */
    default void onAdPaid(AdPaidInfo paidInfo) {
    }
}
