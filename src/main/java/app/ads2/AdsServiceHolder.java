/*
 * Holds one lazily created AdsService, built by PreviewOptions on the first getDelegate call.
 * SYNCHRONIZED mode runs that initializer at most once across threads, and later calls return the
 * same object.
 */
package app.ads2;

import providers.PreviewOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AdsServiceHolder {

    public static final AdsServiceHolder instance = new AdsServiceHolder();
    public static final Lazy lazyDelegate;

    static {
        lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreviewOptions(8));
    }

    public static AdsService getDelegate() {
        return (AdsService) lazyDelegate.getValue();
    }
}
