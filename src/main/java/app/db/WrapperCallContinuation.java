package app.db;

/**
 * Suspension state for PooledConnection.use; the fields keep locals alive across resumes.
 */
public final class WrapperCallContinuation extends A7.c_2 {

    public int label;
    public Object result;
    public J7.r_2 secondFunction;
    public J7.r_2 function;
    public ConnectionHolder state;
    public y7.j_2 job;
    public Object receiver;
    public Object block;
    public final PooledConnection owner;

    public WrapperCallContinuation(PooledConnection owner, A7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so use continues from label instead of
        // starting a new call.
        label |= Integer.MIN_VALUE;
        return owner.use(null, this);
    }
}
