/*
 * Turns a provider into one that is called at most once successfully, after which every get
 * returns the cached value; double-checked locking on volatile fields keeps the hot path
 * lock-free.
 */
package inject;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * 创建只初始化一次的Provider
 */
public final class DoubleCheck implements Provider, Lazy {

    /**
     * Sentinel for "no value yet", distinct from null, so a null result from the provider is
     * cached like any other.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    public static Provider wrap(ScopedProvider scopedProvider) {
        return (Object) scopedProvider instanceof DoubleCheck ? ((Provider) scopedProvider) : new DoubleCheck(scopedProvider);
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // A recursive get on this thread during provider.get can store a value first;
                    // if it differs from this result, a circular dependency is reported.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the provider lets it be collected. If provider.get throws, this is
                    // skipped and instance stays unset, so the next call retries.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
