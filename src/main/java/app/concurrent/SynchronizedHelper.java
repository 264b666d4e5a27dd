package app.concurrent;

import K4.u0_2;

import app.concurrent.c_2;
import app.concurrent.g_2;

/**
 * Compare-and-set helper that locks the future's monitor. Any other code synchronizing on the same
 * future contends with these calls.
 */
public final class SynchronizedHelper extends u0_2 {
    @Override
    public final void s(Waiter waiter, Thread newValue) {
        // Plain assignments to the volatile Waiter fields.
        waiter.thread = newValue;
    }

    @Override
    public final void q(Waiter node, Waiter newValue) {
        node.next = newValue;
    }

    @Override
    public final boolean j(g_2 future, Waiter expected, Waiter newValue) {
        synchronized (future) {
            // Identity comparison, matching the field-updater version.
            if (future.c != expected) {
                return false;
            }
            future.c = newValue;
            return true;
        }
    }

    @Override
    public final boolean f(g_2 future, c_2 expected, c_2 newValue) {
        synchronized (future) {
            if (future.b != expected) {
                return false;
            }
            future.b = newValue;
            return true;
        }
    }

    @Override
    public final boolean h(g_2 future, Object expected, Object newValue) {
        synchronized (future) {
            if (future.a != expected) {
                return false;
            }
            future.a = newValue;
            return true;
        }
    }
}
