/*
 * Holds the settings of one banner slot: the ad unit id, whether ads may be shown, the placement
 * name, and the layout flags that BannerStateCollector and PriorityLoadListener read. The only
 * constructor sets the priority id to null, the inline style to 0 and adaptive sizing to false,
 * and canReloadAds always returns false. equals, hashCode and toString cover every field, and
 * hashCode and toString also include that constant.
 */
package app.ads.banner;

import adcore.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdConfig implements AdConfig {
    public final String idAds;
    public final String idAdsPriority;
    public final boolean canShowAds;
    public final int bannerInlineStyle;
    public final boolean useInlineAdaptive;
    public final String adPlacement;

    public BannerAdConfig(String idAds, boolean canShowAds, String adPlacement) {
        this.idAds = idAds;
        this.idAdsPriority = null;
        this.canShowAds = canShowAds;
        this.bannerInlineStyle = 0;
        this.useInlineAdaptive = false;
        this.adPlacement = adPlacement;
    }


    @Override
    public boolean canReloadAds() {
        return false;
    }

    @Override
    public boolean canShowAds() {
        return this.canShowAds;
    }

    /**
     * idAds and adPlacement are compared with equals, so both must be non-null; idAdsPriority may
     * be null on either side. canReloadAds is a constant, so it needs no comparison.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BannerAdConfig)) return false;
        BannerAdConfig bannerAdConfig = (BannerAdConfig) obj;
        if (!this.idAds.equals(bannerAdConfig.idAds)) return false;
        if (!Intrinsics.areEqual(this.idAdsPriority, bannerAdConfig.idAdsPriority)) return false;
        if (this.canShowAds != bannerAdConfig.canShowAds) return false;
        if (this.bannerInlineStyle != bannerAdConfig.bannerInlineStyle) return false;
        if (this.useInlineAdaptive != bannerAdConfig.useInlineAdaptive) return false;
        return this.adPlacement.equals(bannerAdConfig.adPlacement);
    }

    public int hashCode() {
        // Folds the fields in the order idAds, idAdsPriority, canShowAds, the constant
        // canReloadAds, bannerInlineStyle, useInlineAdaptive, adPlacement, multiplying the running
        // value by 31 before adding each one. A null priority counts as 0, and Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        int hashCode = this.idAds.hashCode() * 31;
        String idAdsPriority = this.idAdsPriority;
        int result = (Boolean.hashCode(this.canShowAds) + (hashCode + (idAdsPriority == null ? 0 : idAdsPriority.hashCode())) * 31) * 31;
        result = (Boolean.hashCode(false) + result) * 31;
        return this.adPlacement.hashCode() + (Boolean.hashCode(this.useInlineAdaptive) + (Integer.hashCode(this.bannerInlineStyle) + result) * 31) * 31;
    }

    public String toString() {
        return new StringBuilder("BannerAdConfig(idAds=").append(this.idAds).append(", idAdsPriority=").append(this.idAdsPriority)
                .append(", canShowAds=").append(this.canShowAds).append(", canReloadAds=false, bannerInlineStyle=").append(this.bannerInlineStyle)
                .append(", useInlineAdaptive=").append(this.useInlineAdaptive).append(", adPlacement=").append(this.adPlacement).append(")").toString();
    }
}
