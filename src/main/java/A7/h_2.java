package A7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class h_2 extends BaseContinuationImpl {
    public h_2(final Continuation continuation) {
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
