package app.ui;

/**
 * Work that is coalesced: while pending is set, a run of update() is already scheduled
 * (DispatchRunnable kind 5 clears the flag and runs it).
 */
public abstract class DeferredUpdater {
    /**
     * While set, further requests add no run, so repeated requests collapse into one update.
     */
    public boolean pending;

    public abstract void update();
}
