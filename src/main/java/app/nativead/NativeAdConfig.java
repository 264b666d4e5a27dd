package app.nativead;

import adcore.AdConfig;

/**
 * Settings of one native ad slot: the ad unit, an optional unit tried first, whether the slot is
 * on, the NativeAdView layout the ad is drawn into and the placement name sent with its events.
 * A native slot is never reloaded on its own.
 */
public final class NativeAdConfig implements AdConfig {
    public final String adUnitId;
    public final String fallbackAdUnitId;
    public final boolean enabled;
    public final int layoutRes;
    public final String placement;

    public NativeAdConfig(String adUnitId, String fallbackAdUnitId, boolean enabled, int layoutRes, String placement) {
        this.adUnitId = adUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;
        this.enabled = enabled;
        this.layoutRes = layoutRes;
        this.placement = placement;
    }

    @Override
    public boolean canReloadAds() {
        // Always false, so a slot built from this config never reloads by itself.
        return false;
    }

    @Override
    public boolean canShowAds() {
        // Only enabled decides; the ad unit ids are not checked here.
        return this.enabled;
    }
}
