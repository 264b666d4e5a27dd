package app.ads;

/**
 * Config whose canReloadAds is always false; enabled alone decides canShowAds, and it is false by
 * default.
 */
public final class FlagAdConfig implements adcore.AdConfig {
    public boolean enabled;

    public FlagAdConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagAdConfig() {
    }

    @Override
    public boolean canReloadAds() {
        return false;
    }

    @Override
    public boolean canShowAds() {
        return enabled;
    }
}
