package app.db;

import androidx.room.Transactor;

/**
 * Suspension state for PooledConnectionImpl.beginTransaction.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object value;
    public Transactor.SQLiteTransactionType type;
    public androidx.room.coroutines.PooledConnectionImpl wrapper;
    public kotlinx.coroutines.sync.Mutex key;
    public final androidx.room.coroutines.PooledConnectionImpl owner;

    public LoadContinuation(androidx.room.coroutines.PooledConnectionImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit flags a resume; beginTransaction is re-entered with null because its arguments are
        // restored from these fields.
        label |= Integer.MIN_VALUE;
        return owner.beginTransaction(null, this);
    }
}
