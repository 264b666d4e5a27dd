package app.concurrent;

import K4.u0_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.concurrent.c_2;
import app.concurrent.g_2;

/**
 * Compare-and-set helper built on field updaters. nextUpdater and threadUpdater write Waiter
 * fields, and the other three write fields of g_2.
 */
public final class FieldUpdaterHelper extends u0_2 {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public FieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean f(g_2 future, c_2 expected, c_2 newValue) {
        // Retries only while the field still holds expected, compared by identity. Returns false
        // as soon as another value is seen.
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
    public final boolean h(g_2 future, Object expected, Object newValue) {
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
    public final boolean j(g_2 future, Waiter expected, Waiter newValue) {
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
    public final void q(Waiter node, Waiter newValue) {
        // lazySet is an ordered write without a full fence. Other threads see it only after a
        // later volatile write or CAS.
        this.nextUpdater.lazySet(node, newValue);
    }

    @Override
    public final void s(Waiter waiter, Thread newValue) {
        this.threadUpdater.lazySet(waiter, newValue);
    }
}
