package listeners;

import com.google.android.gms.ads.LoadAdError;

/**
 * The events of a native ad: a failed load, a click and an impression.
 */
public interface NativeAdListener {
    /**
     * There is no loaded event; only a failure, a click or an impression arrives.
     */
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdClicked();

    void onAdImpression();
}
