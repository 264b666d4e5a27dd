package app.db;

/**
 * Suspension state for ConnectionHolder.open.
 */
public final class OpenContinuation extends A7.c_2 {

    public int label;
    public Object result;
    public ConnectionHolder state;
    public final ConnectionHolder owner;

    public OpenContinuation(ConnectionHolder owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit marks a resume so open picks up at the saved label.
        label |= Integer.MIN_VALUE;
        return owner.open(this);
    }
}
