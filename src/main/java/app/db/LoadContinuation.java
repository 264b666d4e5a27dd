package app.db;

import D0.L_2;

/**
 * Suspension state for ConnectionWrapper.load.
 */
public final class LoadContinuation extends A7.c_2 {

    public int label;
    public Object value;
    public L_2 config;
    public ConnectionWrapper wrapper;
    public Transaction key;
    public final ConnectionWrapper owner;

    public LoadContinuation(ConnectionWrapper owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object value) {
        this.value = value;
        // The sign bit flags a resume; load is re-entered with null because its arguments are
        // restored from these fields.
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
