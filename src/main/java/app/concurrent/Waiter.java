package app.concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Waiter {
    /**
     * Uses the constructor that records no thread, so it does not depend on AbstractResolvableFuture.ATOMIC_HELPER.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Records the calling thread through AbstractResolvableFuture.ATOMIC_HELPER, so that helper must be set up before any Waiter
     * is made this way.
     */
    public Waiter() {
        AbstractResolvableFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Builds a waiter without recording the current thread.
    public Waiter(int unused) {}
}
