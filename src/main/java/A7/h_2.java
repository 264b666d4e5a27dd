package A7;

import y7.k;

public abstract class h_2 extends a_2 {
    public h_2(final y7.e_2 continuation) {
        super(continuation);
        // Any context other than k.a throws IllegalArgumentException. getContext() returns k.a in
        // every case.
        if (continuation != null && continuation.getContext() != k.a)
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public final y7.j_2 getContext() {
        return k.a;
    }
}
