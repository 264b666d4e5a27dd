package A7;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class j_2 extends c_2 implements FunctionBase {

    /**
     * The arity is set once in the constructor and reported by getArity().
     */
    public final int d;
    public j_2(int arity, Continuation completion) {
        super(completion);
        this.d = arity;
    }

    @Override
    public final int getArity() {
        return this.d;
    }

    @Override
    public final String toString() {
        // Uses the superclass text when the completion is set, and otherwise renders the lambda.
        if (getCompletion() != null) {
            return super.toString();
        }
        String text = Reflection.renderLambdaToString(this);
        return text;
    }
}
