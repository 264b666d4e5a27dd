/*
 * Immutable ad request settings whose two flags answer the AdConfig queries directly.
 */
package app.ads;

public final class AdRequestConfig implements adcore.AdConfig {
    public final String unitId;
    public final String tag;
    public final int priority;
    public final boolean canShowAds;
    public final boolean canReloadAds;
    public final String placement;

    public AdRequestConfig(String unitId, String placement, boolean canShowAds, boolean canReloadAds) {
        this.unitId = unitId;
        // The tag is always null and the priority always 1, whatever the caller's other settings.
        this.tag = null;
        this.priority = 1;
        this.canShowAds = canShowAds;
        this.canReloadAds = canReloadAds;
        this.placement = placement;
    }

    @Override
    public final boolean canReloadAds() {
        return canReloadAds;
    }

    @Override
    public final boolean canShowAds() {
        return canShowAds;
    }
}
