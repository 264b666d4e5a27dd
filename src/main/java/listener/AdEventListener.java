package listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import models.InterstitialAdHolder;

/**
 * Events of one interstitial, from its load to its close. onAdClose follows a shown ad;
 * onAdDismissed means the flow goes on without (or after) the ad; onNextAction asks for the step
 * that follows the ad. Both of these last two do nothing unless a listener overrides them.
 */
public interface AdEventListener {
    void onAdLoaded(InterstitialAdHolder ad);

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdOpened();

    void onAdClose();

    /**
     * This is an empty default, so listeners that do not continue a flow need not override it.
     */
    default void onAdDismissed() {
    }

    void onAdFailedToShow(AdError adError);

    void onAdImpression();

    void onAdClicked();

    /**
     * This is an empty default, so nothing follows the ad unless a listener overrides it.
     */
    default void onNextAction() {
    }
}
