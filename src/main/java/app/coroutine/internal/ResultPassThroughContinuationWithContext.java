/*
 * Performs the same pass-through as ResultPassThroughContinuation, but this frame is built with
 * both a completion and an explicit coroutine context.
 */
package app.coroutine.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;

public final class ResultPassThroughContinuationWithContext extends ContinuationImpl {
    public ResultPassThroughContinuationWithContext(Continuation completion, CoroutineContext coroutineContext) {
        // Both arguments go straight to the base class, which keeps them for this frame.
        super(completion, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // rethrows if the result holds a failure
        ResultKt.throwOnFailure(o);
        return o;
    }
}
