/*
 * Base fragment that wires Hilt dependency injection into a binding fragment. On attach it wraps
 * the fragment's context in a component context once, then injects spManager a single time from
 * the generated component. The component manager behind that component is created lazily under a
 * lock. getContext, the layout inflater and the default view-model factory all go through this
 * wrapper or factory, so views and view models built by the fragment see the injected graph.
 */
package ui.battery;

import dagger.hilt.android.flags.FragmentGetContextFix;

import prefs.AppPreferences;

import app.ui.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile lets generatedComponent skip the lock once the manager exists; the second null
     * check under componentLock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The injected flag turns repeated attaches into a no-op. The cast to BatterySettings means
     * any other subclass fails here with a ClassCastException.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            BatterySettings batterySettings = (BatterySettings) this;
            app.di.FragmentComponent componentImpl = (app.di.FragmentComponent) fragmentComponent;
            batterySettings.spManager = (AppPreferences) componentImpl.singletonComponent.settingsProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to an activity other than the one the wrapper was made for.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected records whether getContext may hand out the wrapper while the
            // fragment has no base context.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is detached unless contextInjected is set; otherwise it
        // returns the wrapper made by initContext.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterSuper.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterSuper, this));
    }
}
