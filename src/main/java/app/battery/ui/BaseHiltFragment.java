/*
 * Connects a view-binding fragment to Hilt. One component manager is built lazily and shared. The
 * fragment's context and layout inflater are wrapped in a Hilt context wrapper, and default view
 * model creation goes through Hilt's factory. Either onAttach overload creates the wrapper and,
 * once per instance, fetches the generated component. getContext and onGetLayoutInflater then hand
 * out wrapped contexts.
 */
package app.battery.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper viewContextWrapper;
    public final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean hasParentContext;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag limits this step to one run per instance, since both onAttach overloads hold it
        // and both may run for one attach.
        if (!this.injected) {
            this.injected = true;
            // The generated component is only null-checked; nothing is injected.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BatteryInfoFragment host = (BatteryInfoFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.viewContextWrapper;
        // Throws IllegalStateException when a wrapper already exists whose activity is not this
        // one, which rejects reattachment to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BatteryInfoFragment host = (BatteryInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists; the second test under the lock
        // stops two racing threads from both creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, super.getContext() is null, so null is returned instead of a wrapper
        // unless the flag read in ensureContextWrapper is set.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.viewContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own view models and gets the fragment's usual factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.viewContextWrapper == null) {
            Context context = super.getContext();
            this.viewContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper makes views inflated for this fragment see the
        // Hilt-aware context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
