package app.db;

import T7.A_2;
import T7.D_2;
import T7.W_2;
import T7.Y_2;
import T7.x_2;
import T7.y_2;

/**
 * Runs a suspending block to completion on the caller's thread, reusing the scope's dispatcher.
 */
public final class ConnectionBlockRunner extends A7.j_2 implements I7.p_2 {

    public Object scope;
    public final A7.j_2 block;

    public ConnectionBlockRunner(I7.p_2 block, y7.e_2 completion) {
        super(2, completion);
        this.block = (A7.j_2) block;
    }

    @Override
    public final y7.e_2 c(Object value, y7.e_2 completion) {
        ConnectionBlockRunner runner = new ConnectionBlockRunner((I7.p_2) block, completion);
        runner.scope = value;
        return runner;
    }

    @Override
    public final Object i(Object result) {
        u7.a_2.f(result);

        x_2 coroutineScope = (x_2) this.scope;
        // The scope must carry a dispatcher; the null check below throws if it does not.
        y7.h_2 coroutineContext = coroutineScope.k().i(y7.f_2.a);

        J7.l.c(coroutineContext);
        y7.g_2 interceptor = (y7.g_2) coroutineContext;
        
        T7.n_2 deferred = A_2.a();

        y7.j_2 context = A_2.r(W_2.a, interceptor);
        
        T7.a_2 coroutine = new D_2(context, true, 1);
        
        // Start the block undispatched, then block the current thread until it completes.
        coroutine.Y(y_2.UNDISPATCHED, coroutine, new RunBlockTask(deferred, (I7.p_2) block, null));
        
        // Wait while the deferred is still incomplete; an interrupt only restarts the wait, so the
        // block is never abandoned halfway.
        while (deferred.F() instanceof Y_2) {
            try {
                return A_2.u(interceptor, new AwaitResultTask(deferred, null));
            } catch (InterruptedException ignored) {
            }
        }

        // Reached once the deferred has completed; returns its value or rethrows its failure.
        return deferred.A();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        y7.e_2 c = c((x_2) p1, (y7.e_2) p2);
        // Builds a fresh runner bound to the scope and starts it with the unit value.
        return ((ConnectionBlockRunner) c).i(u7.y_2.a);
    }
}
