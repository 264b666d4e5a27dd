package providers;

import app.ads2.AdManager;

import kotlin.jvm.functions.Function0;

/**
 * One class for several no-argument factories; kind selects what invoke makes.
 * Kind 8: the process-wide ad service (AdsServiceHolder's lazy value).
 */
public final class PreviewOptions implements Function0 {
    public final int kind;

    public PreviewOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind but 8 throws, so a factory built with another kind fails only when invoked.
        switch (this.kind) {
            case 8:
                return new AdManager();
            default:
                throw new IllegalStateException("PreviewOptions: no factory of kind " + this.kind);
        }
    }
}
