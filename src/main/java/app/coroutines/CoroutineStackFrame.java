package app.coroutines;

/**
 * Links one CoroutineStackFrame to another through getCallerFrame(), which lets callers follow a chain of them.
 */
public interface CoroutineStackFrame {
    /**
     * The return type does not rule out null, so a walker should stop on null.
     */
    CoroutineStackFrame getCallerFrame();
}
