package app.db;

import J7.l;

/**
 * Coroutine context element that carries the current connection wrapper so nested calls can find
 * it under KEY.
 */
public final class ConnectionContextElement implements y7.h_2 {

    public static final D4.c_2 KEY = new D4.c_2(5);

    public final ConnectionWrapper wrapper;

    public ConnectionContextElement(ConnectionWrapper connectionWrapper) {
        l
                .f(connectionWrapper, "connectionWrapper");

        wrapper = connectionWrapper;
    }

    /**
     * Merging, lookup and removal all go through the shared element helpers keyed by KEY.
     */
    @Override
    public final y7.j_2 c(y7.j_2 context) {
        return Q2.e_2.A(this, context);
    }

    @Override
    public final y7.i_2 getKey() {
        return KEY;
    }

    @Override
    public final y7.h_2 i(y7.i_2 key) {

        return Q2.e_2.k(this, key);
    }

    @Override
    public final Object r(Object initial, I7.p_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final y7.j_2 t(y7.i_2 key) {
        return Q2.e_2.t(this, key);
    }
}
