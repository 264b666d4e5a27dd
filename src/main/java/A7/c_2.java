package A7;

import J7.l;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation whose context b is fixed at construction. c holds the intercepted continuation and
 * is transient, so it is not serialized.
 */
public abstract class c_2 extends a_2 {
    public transient y7.e_2 c;
    public final y7.j_2 b;

    public c_2(final y7.e_2 completion, final y7.j_2 context) {
        super(completion);
        this.b = context;
    }

    public c_2(final y7.e_2 completion) {
       // A null completion leaves b null, and getContext() then checks it.
       this(completion, completion == null ? null : completion.getContext());
    }

    @Override
    public y7.j_2 getContext() {
        final Object context = this.b;
        l.c(context);
        return (y7.j_2) context;
    }

    @Override
    public void j() {
        y7.e_2 intercepted = c;
        if (intercepted != null && intercepted != this) {
            y7.h_2 element = getContext().i(y7.f_2.a);
            l.c(element);
            y7.g_2 interceptor = (y7.g_2) element;
            Y7.h_2 dispatched = (Y7.h_2) intercepted;
            // Wait until the dispatched continuation is no longer claimed before releasing it.
            AtomicReferenceFieldUpdater updater;
            // This is a busy wait with no sleep or yield, and it spins for as long as the state
            // stays Y7.a_2.d.
            do {
                updater = Y7.h_2.h;
            } while (updater.get(dispatched) == Y7.a_2.d);
            // The state is read again after the loop, so the value tested is this later read.
            Object state = updater.get(dispatched);
            T7.h_2 cancellable;
            if (state instanceof T7.h_2) {
                cancellable = (T7.h_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }
        // c is reset on every call, even when nothing was intercepted or c was this.
        c = b_2.a;
    }
}
