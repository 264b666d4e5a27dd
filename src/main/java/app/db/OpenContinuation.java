package app.db;

/**
 * Suspension state for Pool.acquire.
 */
public final class OpenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public androidx.room.coroutines.Pool state;
    public final androidx.room.coroutines.Pool owner;

    public OpenContinuation(androidx.room.coroutines.Pool owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume so acquire picks up at the saved label.
        label |= Integer.MIN_VALUE;
        return owner.acquire(this);
    }
}
