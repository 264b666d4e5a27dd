package app.pelmelia;

import android.util.Log;

/**
 * Closes the charging-animation overlay when its display time is up. seconds is the configured
 * duration (for the log); kind is the merge index the callers pass (0).
 */
public final class CloseTimerRunnable implements Runnable {
    public final int seconds;
    public final int kind;
    public final ChargingOverlayController controller;

    public CloseTimerRunnable(int seconds, int kind, ChargingOverlayController controller) {
        this.seconds = seconds;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        Log.d("ChargingOverlayController", "Auto-close after " + seconds + " s");
        // It only calls the listener; it holds no handler, so it cancels neither itself nor the
        // clock updates.
        controller.listener.close();
    }
}
