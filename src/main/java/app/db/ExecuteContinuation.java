/*
 * Keeps the locals first, second and count, plus label, across suspensions; resuming stores the
 * value and re-enters owner.transaction with null arguments and this object.
 */
package app.db;

/**
 * Suspension state for PooledConnectionImpl.transaction.
 */
public final class ExecuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object first;
    public Object second;
    public int count;
    public int label;
    public Object value;
    public final androidx.room.coroutines.PooledConnectionImpl owner;

    public ExecuteContinuation(androidx.room.coroutines.PooledConnectionImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return owner.transaction(null, null, this);
    }
}
