package app.concurrent;

public final class Waiter {
    /**
     * Uses the constructor that records no thread, so it does not depend on y.g_2.f.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Records the calling thread through y.g_2.f, so that helper must be set up before any Waiter
     * is made this way.
     */
    public Waiter() {
        y.g_2.f.s(this, Thread.currentThread());
    }

    // Builds a waiter without recording the current thread.
    public Waiter(int unused) {}
}
