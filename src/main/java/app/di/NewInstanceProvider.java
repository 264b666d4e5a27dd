/*
 * Supplies a brand-new RetainedLifecycleImpl on every get, never caching or sharing one between
 * callers.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class NewInstanceProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
