/*
 * Implements AtomicHelper's compare-and-set and store operations with reflective field updaters,
 * one per field, so every atomic write goes through the updaters the caller supplies.
 */
package app.concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture.Listener;

/**
 * Compare-and-set helper built on field updaters. nextUpdater and threadUpdater write Waiter
 * fields, and the other three write fields of AbstractResolvableFuture.
 */
public final class FieldUpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * Parameters come in thread, next, waiters, listeners, value order, which differs from the
     * field order. An updater passed in the wrong slot would act on the wrong field or fail at
     * runtime.
     */
    public FieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture future, Listener expected, Listener newValue) {
        // Retries while the field still holds expected and returns false only once another value
        // is seen. A true result means this call installed newValue.
        while (true) {
            if (this.listenersUpdater.compareAndSet(future, expected, newValue)) {
                return true;
            }
            if (this.listenersUpdater.get(future) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, Object expected, Object newValue) {
        // Same retry rule as casListeners, applied to the value field.
        while (true) {
            if (this.valueUpdater.compareAndSet(future, expected, newValue)) {
                return true;
            }
            if (this.valueUpdater.get(future) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter expected, Waiter newValue) {
        // Same retry rule, applied to the head of the waiters list.
        while (true) {
            if (this.waitersUpdater.compareAndSet(future, expected, newValue)) {
                return true;
            }
            if (this.waitersUpdater.get(future) != expected) {
                return false;
            }
        }
    }

    @Override
    public final void putNext(Waiter node, Waiter newValue) {
        // lazySet is an ordered store that does not wait to become visible to other threads, which
        // makes it cheaper than a volatile write.
        this.nextUpdater.lazySet(node, newValue);
    }

    @Override
    public final void putThread(Waiter waiter, Thread newValue) {
        // Same ordered, delayed-visibility store as putNext, applied to the waiter's thread.
        this.threadUpdater.lazySet(waiter, newValue);
    }
}
