/*
 * Keeps usePrepared's sql, block, mutex and connection wrapper alive between suspensions. Resuming
 * records the value, sets label's sign bit to mark a resume, and calls owner.usePrepared again
 * with null sql and block.
 */
package app.db;

/**
 * Suspension state for PooledConnectionImpl.usePrepared.
 */
public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String sql;
    public kotlin.jvm.functions.Function1 block;
    public int label;
    public Object value;
    public kotlinx.coroutines.sync.Mutex key;
    public androidx.room.coroutines.PooledConnectionImpl wrapper;
    public final androidx.room.coroutines.PooledConnectionImpl owner;

    public QueryContinuation(androidx.room.coroutines.PooledConnectionImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return owner.usePrepared(null, null, this);
    }
}
