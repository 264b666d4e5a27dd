package ui.battery;

import locale.LocaleHelper;

import prefs.AppPreferences;

import fragments.Holder2;

import holders.Holder;

import components.ComponentManager;

import managers.FragmentComponentManager;
import managers.HiltContextWrapper;

import factories.ViewModelFactories;

import di.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

/**
 * Base for BatterySettings. inject() casts this to BatterySettings, so no other subclass can pass
 * through it.
 */
public abstract class InjectableFragment<V extends Holder> extends Holder2<V> implements ComponentManager {

    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The flag makes injection happen once, even though both onAttach overloads call this method.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            BatterySettings batterySettings = (BatterySettings) this;
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) fragmentComponent;
            batterySettings.spManager = (AppPreferences) componentImpl.singletonComponent.spManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field builds the manager at most once across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.createComponent();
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
        // The condition holds only when no wrapper exists yet or the wrapper's activity is this
        // same activity.
        com.bumptech.glide.c_2.a(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public final void initContext() {
        // The wrapper is built once, on first attach, and kept for later calls.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = LocaleHelper.isAppContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextInjected is set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.provideFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapper as their context.
        return layoutInflaterSuper.cloneInContext(new HiltContextWrapper(layoutInflaterSuper, this));
    }
}
