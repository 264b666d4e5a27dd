package A7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation whose context b is fixed at construction. c holds the intercepted continuation and
 * is transient, so it is not serialized.
 */
public abstract class c_2 extends BaseContinuationImpl {
    public transient Continuation c;
    public final CoroutineContext b;

    public c_2(final Continuation completion, final CoroutineContext context) {
        super(completion);
        this.b = context;
    }

    public c_2(final Continuation completion) {
       // A null completion leaves b null, and getContext() then checks it.
       this(completion, completion == null ? null : completion.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        final Object context = this.b;
        Intrinsics.checkNotNull(context);
        return (CoroutineContext) context;
    }
}
