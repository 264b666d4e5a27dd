package app.db;

/**
 * Suspension state for PooledConnectionImpl.endTransaction.
 */
public final class SetWalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object value;
    public boolean success;
    public androidx.room.coroutines.PooledConnectionImpl wrapper;
    public kotlinx.coroutines.sync.Mutex key;
    public final androidx.room.coroutines.PooledConnectionImpl owner;

    public SetWalContinuation(androidx.room.coroutines.PooledConnectionImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        label |= Integer.MIN_VALUE;
        // The false passed here is ignored on resume, since success holds the saved value.
        return owner.endTransaction(false, this);
    }
}
