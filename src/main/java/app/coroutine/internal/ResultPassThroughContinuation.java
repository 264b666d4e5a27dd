/*
 * A continuation frame that hands back the value it was resumed with, unchanged, after checking
 * that the value does not carry a failure.
 */
package app.coroutine.internal;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ResultPassThroughContinuation extends RestrictedContinuationImpl {
    public ResultPassThroughContinuation(Continuation frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // rethrows if the result holds a failure
        ResultKt.throwOnFailure(o);
        // On success the resumed value itself is the return value, so the caller sees exactly what
        // it was resumed with.
        return o;
    }
}
