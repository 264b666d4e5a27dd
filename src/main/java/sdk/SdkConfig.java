package sdk;

import app.ads.FlagAdConfig;

import java.util.List;

/**
 * Start-up settings of the ad SDKs, kept by AdManager and read by AppInitializer: the ad network
 * (0 is AdMob), the AdMob test devices, the environment flag (enabled means a production build,
 * which Adjust reports as such) and the interval between two interstitials in milliseconds.
 */
public final class SdkConfig {
    public final int adNetwork;
    public final List<String> testDeviceIds;
    public final FlagAdConfig environment;
    /**
     * Milliseconds: 30000 means 30 seconds between two interstitials.
     */
    public final long intervalMs;

    public SdkConfig(int adNetwork, List<String> testDeviceIds, FlagAdConfig environment, long intervalMs) {
        this.adNetwork = adNetwork;
        this.testDeviceIds = testDeviceIds;
        this.environment = environment;
        this.intervalMs = intervalMs;
    }

    @Override
    public String toString() {
        // Prints environment.enabled, not the config object, so environment must be non-null or
        // toString throws.
        return "SdkConfig(adNetwork=" + adNetwork + ", testDeviceIds=" + testDeviceIds + ", environment="
                + environment.enabled + ", intervalMs=" + intervalMs + ")";
    }
}
