package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Takes its context from completion through ContinuationImpl. With a null completion, getContext
 * throws.
 */
public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {

    /**
     * The arity is set once in the constructor and reported by getArity().
     */
    public final int arity;
    public SuspendLambda(int arity, Continuation completion) {
        // The arity is the parameter count the lambda reports, for example 2 for a two-argument
        // suspend lambda.
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Uses the superclass text when the completion is set, and otherwise renders the lambda.
        if (getCompletion() != null) {
            return super.toString();
        }
        return Reflection.renderLambdaToString(this);
    }
}
