package app.db;

import D0.M_2;

/**
 * Sends a query to one of two executors chosen by kind at construction.
 */
public final class RoutingQueryExecutor implements D0.v_2 {

    public final M_2 delegate;

public final int kind;

    public RoutingQueryExecutor(M_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public final Object a(String query, I7.l block, A7.c_2 continuation) {
        switch (kind) {
            case 0 -> {
                // Kind 0 casts delegate to ConnectionWrapper; any other kind expects a G0.d_2, and
                // a mismatched delegate fails with ClassCastException.
                return ((ConnectionWrapper) delegate).query(query, block, continuation);
            }
            default -> {
                return ((G0.d_2) delegate).a(query, block, continuation);
            }
        }
    }
}
