/*
 * Holds a single non-null Throwable, fixed at construction.
 */
package app.concurrent;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Failure {
    public final Throwable cause;

    // An instance is built once at class initialization and not kept.
    static {
        // Returning this from fillInStackTrace skips capturing a stack trace.
        new Failure(new Throwable("Failure occurred while trying to finish a future.") {
            @Override
            public synchronized Throwable fillInStackTrace() {
                return this;
            }
        });
    }

    public Failure(Throwable cause) {
        boolean futureFlag = AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES;
        // getClass throws NullPointerException for a null cause before it is stored.
        cause.getClass();
        this.cause = cause;
    }
}
