/*
 * Gives the home fragment Hilt injection. On attach it wraps the host context, lazily builds one
 * FragmentComponentManager, and copies the preferences object from the generated component into
 * HomeFragment.spManager. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups reach the component, and the view-model factory is wrapped by Hilt's fragment
 * factory. componentContext is created once and kept across attaches, which is why a later attach
 * to a different activity is rejected.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import prefs.AppPreferences;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * volatile so that the double-checked lazy creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) can itself call the Activity overload, so injectOnce may be
        // reached twice per attach; the injected flag makes the second call a no-op.
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper current = componentContext;
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the get-context fix flag is disabled; in
        // that case the wrapper kept from the earlier attach is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before the component is resolved, so a failing injection is not retried on a
            // later attach.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only HomeFragment may extend this class. Any other subclass fails this
            // cast.
            HomeFragment fragment = (HomeFragment) this;
            fragment.spManager = (AppPreferences) ((FragmentComponent) injector).singletonComponent.settingsProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapped context, so views inflated through it can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
