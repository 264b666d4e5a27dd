package app.db;

/**
 * Suspension state for ConnectionWrapper.execute.
 */
public final class ExecuteContinuation extends A7.c_2 {

    public Object first;
    public Object second;
    public int count;
    public int label;
    public Object value;
    public final ConnectionWrapper owner;

    public ExecuteContinuation(ConnectionWrapper owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        // Arguments are null on resume; first and second hold the saved values.
        return owner.execute(null, null, this);
    }
}
