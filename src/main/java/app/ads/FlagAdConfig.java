package app.ads;

/**
 * Config whose skippable flag is always false; enabled alone decides reloading, and it is false by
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
    public boolean isSkippable() {
        return false;
    }

    @Override
    public boolean isReloadable() {
        return enabled;
    }
}
