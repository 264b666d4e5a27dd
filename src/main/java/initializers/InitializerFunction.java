package initializers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of a fragment's `by viewModels()` lazy, merged for several fragments. An even
 * kind returns the fragment it holds (the producer); an odd kind runs the producer it holds and
 * returns the ViewModelStoreOwner it gives.
 */
public final class InitializerFunction extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public InitializerFunction(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 3, 7 and 11 hold a producer and run it on every invoke. A result that is not a
            // ViewModelStoreOwner fails the cast.
            case 3:
            case 7:
            case 11:
                return (ViewModelStoreOwner) ((Function0) this.target).invoke();
            // Every other kind returns target as it was passed in.
            default:
                return this.target;
        }
    }
}
