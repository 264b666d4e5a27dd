/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value straight to it. Every
 * method switches on type, yet every branch uses the same target; type 0, and any type other than
 * 1 or 2, first casts target to ResultHandler, which throws ClassCastException if it is not one.
 * equals and hashCode go only by the target, so two adapters around the same function are equal
 * and hash alike.
 */
package language;

import androidx.lifecycle.Observer;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import app.listeners.ResultHandler;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 target;

    public LiveDataObserverAdapter(int type, Function1 target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Types 1 and 2 call the target as a plain Function1 with no cast.
        switch (type) {
            case 0:
                ((ResultHandler) target).invoke(value);
                return;
            case 1:
                target.invoke(value);
                return;
            case 2:
                target.invoke(value);
                return;
            default:
                ((ResultHandler) target).invoke(value);
                return;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (type) {
            case 0:
                return (ResultHandler) target;
            case 1:
                return target;
            case 2:
                return target;
            default:
                return (ResultHandler) target;
        }
    }

    @Override
    public final boolean equals(Object otherObj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class; its delegate alone decides equality, and type is ignored.
        if (!(otherObj instanceof Observer) || !(otherObj instanceof FunctionAdapter)) {
            return false;
        } else {
            switch (type) {
                case 0:
                    return ((ResultHandler) target).equals(((FunctionAdapter) otherObj).getFunctionDelegate());
                case 1:
                    return target.equals(((FunctionAdapter) otherObj).getFunctionDelegate());
                case 2:
                    return target.equals(((FunctionAdapter) otherObj).getFunctionDelegate());
                default:
                    return ((ResultHandler) target).equals(((FunctionAdapter) otherObj).getFunctionDelegate());
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the target, which matches equals ignoring type.
        switch (type) {
            case 0:
                return ((ResultHandler) target).hashCode();
            case 1:
                return target.hashCode();
            case 2:
                return target.hashCode();
            default:
                return ((ResultHandler) target).hashCode();
        }
    }
}
