package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation whose context _context is fixed at construction. intercepted holds the intercepted continuation and
 * is transient, so it is not serialized.
 */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public transient Continuation intercepted;
    public final CoroutineContext _context;

    /**
     * The context passed here is kept even when it differs from completion's.
     */
    public ContinuationImpl(final Continuation completion, final CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public ContinuationImpl(final Continuation completion) {
       // A null completion leaves _context null, and getContext() then checks it.
       this(completion, completion == null ? null : completion.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        final Object context = this._context;
        // Throws NullPointerException when the continuation was built without a completion or a
        // context.
        Intrinsics.checkNotNull(context);
        return (CoroutineContext) context;
    }
}
