/*
 * Coroutine context element carrying one pooled Room connection, so code in that context can look
 * it up by KEY. Lookup, removal and combination use the standard single-element defaults, matched
 * against getKey.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionContextElement implements kotlin.coroutines.CoroutineContext.Element {

    /**
     * Every instance reports this one shared key, so a context holds at most one such element, and
     * plus replaces an earlier one.
     */
    public static final androidx.room.coroutines.ConnectionElement.Key KEY = new androidx.room.coroutines.ConnectionElement.Key();

    public final androidx.room.coroutines.PooledConnectionImpl wrapper;

    public ConnectionContextElement(androidx.room.coroutines.PooledConnectionImpl connectionWrapper) {
        Intrinsics
                .checkNotNullParameter(connectionWrapper, "connectionWrapper");

        wrapper = connectionWrapper;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {

        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // A single element folds by applying operation once, to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
