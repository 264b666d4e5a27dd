/*
 * Hilt plumbing for a binding fragment. On attach it wraps the base context in a
 * FragmentContextWrapper, builds the fragment component lazily, and injects appPreferences into
 * the BrightnessSettingsFragment once. getContext, the layout inflater and the default ViewModel
 * factory all go through Hilt, so views and view models see the fragment's component.
 */
package app.settings;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import prefs.AppPreferences;
import androidx.viewbinding.ViewBinding;
import app.di.FragmentComponent;
import base.BindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/** Base fragment that wraps its context for Hilt and injects {@link BrightnessSettingsFragment} when attached. */
public abstract class HiltBaseFragment<V extends ViewBinding> extends BindingFragment<V> implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    public boolean rtlLayout;

    /**
     * Created on first use under componentLock, with a second null check inside the lock; volatile
     * lets other threads see the finished manager without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment, because both onAttach overloads call it and the fields must be filled
     * only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails here, since the wrapper and the
        // component were built for the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        injectFragment();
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
        // Once the base context is gone, this returns null unless the Hilt getContext fix is
        // disabled.
        if (super.getContext() == null && !rtlLayout) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            rtlLayout = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once; called from {@link #onAttach}.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Only a BrightnessSettingsFragment passes the cast below; the preferences come from
            // the singleton component's settingsProvider.
            ComponentMarker marker = (ComponentMarker) generatedComponent();
            ((BrightnessSettingsFragment) this).appPreferences =
                    (AppPreferences) ((FragmentComponent) marker).singletonComponent.settingsProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt context wrapper lets views inflated by this fragment
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
