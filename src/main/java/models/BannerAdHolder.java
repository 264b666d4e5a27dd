package models;

import com.google.android.gms.ads.BaseAdView;

/**
 * A loaded banner: the ad view that now holds the ad.
 */
public final class BannerAdHolder {
    /**
     * PaidEventRecorder of kind 13 reads the response info from this view.
     */
    public final BaseAdView adView;

    public BannerAdHolder(BaseAdView adView) {
        this.adView = adView;
    }
}
