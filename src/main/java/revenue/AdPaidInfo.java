package revenue;

import com.google.android.gms.ads.AdValue;

/**
 * One paid event of an ad: what it earned and where it was shown.
 */
public final class AdPaidInfo {
    public final AdValue adValue;
    public final String placement;

    /**
     * Both fields are kept as given; no null check is made.
     */
    public AdPaidInfo(AdValue adValue, String placement) {
        this.adValue = adValue;
        this.placement = placement;
    }
}
