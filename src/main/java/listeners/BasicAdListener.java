package listeners;

import com.google.android.gms.ads.LoadAdError;

/**
 * The events that an ad shown in place on a screen reports: a failed load, a click and an
 * impression.
 */
public interface BasicAdListener {
    /**
     * There is no loaded event here; success shows only as an impression.
     */
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdClicked();

    void onAdImpression();
}
