package app.db;

/**
 * Suspension state for ConnectionPoolImpl.useConnection; the fields keep locals alive across resumes.
 */
public final class WrapperCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public kotlin.jvm.internal.Ref.ObjectRef secondFunction;
    public kotlin.jvm.internal.Ref.ObjectRef function;
    public kotlin.coroutines.CoroutineContext job;
    public Object receiver;
    public Object block;
    public final androidx.room.coroutines.ConnectionPoolImpl owner;

    public WrapperCallContinuation(androidx.room.coroutines.ConnectionPoolImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so useConnection continues from label instead of
        // starting a new call.
        label |= Integer.MIN_VALUE;
        return owner.useConnection(false, null, this);
    }
}
