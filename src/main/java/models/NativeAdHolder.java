package models;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad, ready to be put into a NativeAdView.
 */
public final class NativeAdHolder {
    /**
     * PaidEventRecorder of kind 15 gets no response info from this.
     */
    public final NativeAd nativeAd;

    public NativeAdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
