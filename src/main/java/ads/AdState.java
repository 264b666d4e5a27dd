package ads;

/**
 * Process-wide switches of the app-open ad: skipNextOpenAd skips the next one once,
 * disableOpenAd keeps them all off.
 */
public final class AdState {
    /**
     * Static, so both last until the process ends; nothing here resets them.
     */
    public static boolean skipNextOpenAd;
    public static boolean disableOpenAd;

    private AdState() {
    }
}
