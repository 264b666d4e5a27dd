package listeners;

import com.google.android.gms.ads.LoadAdError;

/**
 * The events of an ad that is shown on demand: a failed load, its showing, an impression and a
 * click.
 */
public interface DisplayAdListener {
    void onAdFailedToLoad(LoadAdError loadAdError);

    /**
     * This interface has no loaded or dismissed event.
     */
    void onAdShowed();

    void onAdImpression();

    void onAdClicked();
}
