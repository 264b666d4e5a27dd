/*
 * Gives the same AtomicHelper operations using locks instead of field updaters. Each
 * compare-and-set locks the future itself, compares by reference and writes only on a match.
 */
package app.concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture.AtomicHelper;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture.Listener;

public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final void putThread(Waiter waiter, Thread newValue) {
        // A plain assignment under no lock. Waiter's fields are volatile, so later reads from
        // other threads see it.
        waiter.thread = newValue;
    }

    @Override
    public final void putNext(Waiter node, Waiter newValue) {
        node.next = newValue;
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter expected, Waiter newValue) {
        // Every cas method here locks the same future, so their checks and writes cannot
        // interleave for one future.
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = newValue;
            return true;
        }
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture future, Listener expected, Listener newValue) {
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = newValue;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, Object expected, Object newValue) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = newValue;
            return true;
        }
    }
}
