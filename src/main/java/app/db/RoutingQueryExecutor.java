/*
 * TransactionScope that forwards usePrepared, with query, block and continuation unchanged, to
 * delegate, and kind picks the class the delegate is cast to. The delegate's return value,
 * including any suspension marker, is passed back as is.
 */
package app.db;

import androidx.room.Transactor;

public final class RoutingQueryExecutor implements androidx.room.TransactionScope {

    public final Transactor delegate;

public final int kind;

    public RoutingQueryExecutor(Transactor delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public final Object usePrepared(String query, kotlin.jvm.functions.Function1 block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        switch (kind) {
            case 0 -> {
                // Kind 0 casts delegate to PooledConnectionImpl; any other kind expects a TransactionWrapper, and
                // a mismatched delegate fails with ClassCastException.
                return ((androidx.room.coroutines.PooledConnectionImpl) delegate).usePrepared(query, block, continuation);
            }
            default -> {
                return ((app.transaction.TransactionWrapper) delegate).usePrepared(query, block, continuation);
            }
        }
    }
}
