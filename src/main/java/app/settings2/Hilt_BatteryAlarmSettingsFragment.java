/*
 * Dependency-injection base class for BatteryAlarmSettingsFragment. When the fragment attaches, it
 * wraps the host context in a FragmentContextWrapper and builds the fragment component lazily. It
 * then injects AppPreferences and a new BatteryNotificationUtil into the concrete fragment, once
 * per instance. getContext and onGetLayoutInflater both expose the wrapper, so views the fragment
 * inflates resolve against the component context. inject() casts this to
 * BatteryAlarmSettingsFragment, so no other subclass can use this base.
 */
package app.settings2;

import notification.BatteryNotificationUtil;
import app.ui.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import app.di.FragmentComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import prefs.AppPreferences;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_BatteryAlarmSettingsFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager {
    /**
     * volatile is needed for the double-checked locking in generatedComponent(): other threads
     * must never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is layered over the default factory, so view models are created through
        // the component and the superclass factory stays as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * Both onAttach overloads call inject(), and this flag makes the second call a no-op.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
      initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the fragment is attached again to a different activity than the one its wrapper was
        // built from, this check throws. A retained fragment would keep a wrapper from a stale
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // The wrapper is created only once, and later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // If the get-context fix is disabled, contextAttached becomes true and getContext()
            // keeps returning the wrapper after the fragment detaches.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned inflater uses the fragment's context wrapper as its context
        // so that the view components have access to the Hilt-generated component Context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock on every call. The second check, inside the lock,
        // stops two threads from each building a manager.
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
        // The result is null only when the fragment has no context and contextAttached is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextAttached;

    public final void inject() {
        if (!injected) {
            injected = true;
            BatteryAlarmSettingsFragment fragment=(BatteryAlarmSettingsFragment)this;
            SettingsFragmentInjector component=(SettingsFragmentInjector)generatedComponent();
            // The singleton component supplies settingsProvider, which both injected fields below
            // are built from.
            SingletonComponent parentComponent = ((FragmentComponent) component).singletonComponent;

            fragment.spManager=(AppPreferences)parentComponent.settingsProvider.get();

            fragment.batteryNotificationUtil=new BatteryNotificationUtil((AppPreferences)parentComponent.settingsProvider.get());

        }
    }

}
