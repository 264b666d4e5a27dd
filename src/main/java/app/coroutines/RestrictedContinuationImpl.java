/*
 * Base continuation for coroutines with restricted suspension. The constructor rejects a
 * completion that carries any non-empty context, and the final getContext keeps subclasses from
 * reporting a different one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    /**
     * A null completion skips the check entirely, and the superclass receives the completion
     * unchanged either way.
     */
    public RestrictedContinuationImpl(final Continuation continuation) {
        super(continuation);
        // Any context other than the empty one throws IllegalArgumentException. getContext() returns it in
        // every case.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE)
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
