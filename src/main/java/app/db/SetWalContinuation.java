package app.db;

/**
 * Suspension state for ConnectionWrapper.setWal.
 */
public final class SetWalContinuation extends A7.c_2 {

    public int label;
    public Object value;
    public boolean enabled;
    public ConnectionWrapper wrapper;
    public Transaction key;
    public final ConnectionWrapper owner;

    public SetWalContinuation(ConnectionWrapper owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object object) {
        this.value = object;
        label |= Integer.MIN_VALUE;
        // The false passed here is ignored on resume, since enabled holds the saved value.
        return owner.setWal(false, this);
    }
}
