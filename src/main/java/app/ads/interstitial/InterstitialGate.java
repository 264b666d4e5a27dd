package app.ads.interstitial;

/**
 * Process-wide gate of the in-app interstitial: locked while one show attempt (from the tap to the
 * action after the ad) is under way, so further taps do nothing until then; pending tells that an
 * attempt has started and its action has not run yet.
 */
public final class InterstitialGate {
    public static volatile boolean locked;
    public static volatile boolean pending;

    private InterstitialGate() {
    }
}
