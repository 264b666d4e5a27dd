package app.db;

/**
 * Suspension state for ConnectionWrapper.query.
 */
public final class QueryContinuation extends A7.c_2 {

    public String sql;
    public I7.l block;
    public int label;
    public Object value;
    public Transaction key;
    public ConnectionWrapper wrapper;
    public final ConnectionWrapper owner;

    public QueryContinuation(ConnectionWrapper owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        // sql and block hold the saved arguments, so the nulls passed here are not used.
        return owner.query(null, null, this);
    }
}
