package app.battery.ui;

import O2.t_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.ui.base.BaseBindingFragment;

import p7.f_2;
import p7.j_2;

/**
 * Base for Hilt fragments. It builds the generated component lazily and hands out a context
 * wrapper tied to this fragment. V is the binding type.
 */
public abstract class BaseHiltFragment<V extends V0.a_2> extends BaseBindingFragment<V> implements r7.b_2 {
    public j_2 viewContextWrapper;
    public final Object componentLock = new Object();
    public volatile f_2 generatedComponentManager;
    public boolean injected = false;
    public boolean hasParentContext;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag lets injection run only once, even when both onAttach overloads are
        // called for the same attach.
        if (!this.injected) {
            this.injected = true;
            // The generated component is only null-checked; nothing is injected.
            FragmentInjector injector = (FragmentInjector) b();
            AlertViewModelFactory host = (AlertViewModelFactory) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 contextWrapper = this.viewContextWrapper;
        // Rejects a second attach to a different activity. The wrapper from the first attach is
        // never replaced, so it would keep pointing at the old context.
        com.bumptech.glide.c_2.a(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) b();
            AlertViewModelFactory host = (AlertViewModelFactory) this;
            injector.getClass();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // and the lock is only taken while the manager is still null.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new f_2(this);
                }
            }
        }
        return this.generatedComponentManager.b();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, unless hasParentContext was set by an earlier
        // ensureContextWrapper call.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.viewContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final k0_2 getDefaultViewModelProviderFactory() {
        return H2.j_2.i(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once. Later calls keep it even if the underlying context changes.
        if (this.viewContextWrapper == null) {
            Context context = super.getContext();
            this.viewContextWrapper = new j_2(context, this);
            this.hasParentContext = t_2.z(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped for this fragment.
        return inflater.cloneInContext(new j_2(inflater, this));
    }
}
