package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import p7.FragmentComponentManager;
import p7.FragmentContextWrapper;

import q6.Holder2;

import r7.GeneratedComponentManager;

import U6.AppPreferences;

import V0.ViewBinding;

/**
 * Base for the settings fragment. It wraps the host context for the fragment component and injects
 * fields once, on the first attach.
 */
public abstract class HiltBaseFragment<V extends ViewBinding> extends Holder2<V> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only if no wrapper exists yet or the wrapper's activity is
        // this same activity. A fragment attached again to a new activity fails here.
        FragmentContextWrapper current = componentContext;
        com.bumptech.glide.c_2.a(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built manager.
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
        // Before attach, with no wrapper built and contextChecked false, this returns null rather
        // than wrapping a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return H2.j_2.i(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once. Later calls keep the first wrapper.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextChecked = O2.t_2.z(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the component lookup, so attaching again never injects twice.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only HistoryViewModelFactory may extend this class. Any other subclass fails this
            // cast.
            HistoryViewModelFactory fragment = (HistoryViewModelFactory) this;
            fragment.spManager = (AppPreferences) ((FragmentComponent) injector).singletonComponent.appPreferences.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment also get a wrapped context, so they can resolve the
        // fragment component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
