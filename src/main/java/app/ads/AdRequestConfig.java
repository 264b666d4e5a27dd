package app.ads;

/**
 * Fixed configuration for one ad request; tag is always null and priority always 1.
 */
public final class AdRequestConfig implements adcore.AdConfig {
    public final String unitId;
    public final String tag;
    public final int priority;
    public final boolean reloadable;
    public final boolean skippable;
    public final String placement;

    public AdRequestConfig(String unitId, String placement, boolean reloadable, boolean skippable) {
        this.unitId = unitId;
        this.tag = null;
        this.priority = 1;
        this.reloadable = reloadable;
        this.skippable = skippable;
        this.placement = placement;
    }

    @Override
    public final boolean isSkippable() {
        return skippable;
    }

    @Override
    public final boolean isReloadable() {
        return reloadable;
    }
}
