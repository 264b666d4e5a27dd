package common;

/**
 * Process-wide ad flags. isAdShowing is true while a full-screen ad is on screen.
 */
public final class AdFlags {
    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    public static volatile boolean isAdShowing;

    private AdFlags() {
    }
}
