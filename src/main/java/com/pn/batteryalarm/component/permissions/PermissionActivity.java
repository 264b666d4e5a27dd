package com.pn.batteryalarm.component.permissions;

import app.listeners.OnContextListener;

import app.tasks.ResultCallback;

import screens.ItemAdapter;

import permissionscreen.ContinueClickListener;
import permissionscreen.PermissionCallback;
import permissionscreen.PermissionCheckTask;
import permissionscreen.PermissionItem;
import permissionscreen.PermissionLazyArgs;
import permissionscreen.PermissionViewModel;

import J7.q_2;
import J7.s_2;

import K4.u0_2;

import databinding.ActivityPermissionBinding;

import P6.x_2;

import T7.A_2;
import T7.I_2;

import checks.PermissionChecker;

import Y7.o_2;

import adapters.BaseListAdapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.X_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g.h_2;

import g0.a_2;

import java.util.ArrayList;
import java.util.List;

import layouts.ShimmerAdBinding;

import base.BaseActivity;

import observers.FunctionObserver;

import prefs.SpManager;

import v7.k;

/**
 * Permission setup screen: lists the permission rows, keeps their state up to date and shows
 * Continue only after all three have been asked.
 */
public final class PermissionActivity extends BaseActivity implements r7.b_2 {
    public static final int $stable;
    public a_2 stateHolder;
    public volatile p7.b_2 components;
    public SpManager spManager;
    public ItemAdapter interestingAdapter;
    /**
     * Set elsewhere when the user is sent off to grant a permission; onResume checks it on return
     * and then clears it.
     */
    public boolean waitingForPermission;
    public final Object componentsLock = new Object();
    public boolean injected = false;
    public final x_2 viewModelLazy;
    public final PermissionChecker permissionChecker;
    public final h_2 permissionLauncher;

    static {
        $stable = 0;
    }

    public PermissionActivity() {
        p(new OnContextListener(this, 4));
        PermissionLazyArgs factoryProducer = new PermissionLazyArgs(this, 0);
        viewModelLazy = new x_2(s_2.a(PermissionViewModel.class), new PermissionLazyArgs(this, 1), factoryProducer,
                new PermissionLazyArgs(this, 2));
        permissionChecker = new PermissionChecker(this, 4);
        // Registered in the constructor because activity result launchers must be registered
        // before the activity is started.
        permissionLauncher = (h_2) t(new X_2(2), new ResultCallback(this, 10));
    }

    @Override
    public final void initViews() {
        ((ActivityPermissionBinding) getBinding()).actionButton.setVisibility(8);
        interestingAdapter = new ItemAdapter(this, 1);
        ActivityPermissionBinding binding = (ActivityPermissionBinding) getBinding();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        ItemAdapter adapter = interestingAdapter;
        if (adapter == null) {
            J7.l.l("interestingAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        BaseListAdapter listAdapter = interestingAdapter;
        if (listAdapter == null) {
            J7.l.l("interestingAdapter");
            throw null;
        }
        listAdapter.onItemClick = new PermissionCallback(this, 1);
        View actionButton = ((ActivityPermissionBinding) getBinding()).actionButton;
        q_2 clickState = new q_2();
        actionButton.setOnClickListener(new ContinueClickListener(clickState, actionButton, this, 0));
        // Entering this screen resets both "asked" flags and the granted flag, so earlier answers
        // are not carried over and each step must be done again.
        SharedPreferences.Editor editor = getSpManager().prefs.edit();
        editor.putBoolean("key_sp_asked_autostart", false);
        editor.apply();
        SharedPreferences.Editor editor2 = getSpManager().prefs.edit();
        editor2.putBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false);
        editor2.apply();
        getSpManager().setPermissionGranted(false);
        // Does nothing until the view model's permission list has a value; observeViewModel and
        // onResume call it again later.
        refreshPermissions();
        u_2 scope = c0_2.f(this);
        a8.e_2 dispatcher = I_2.a;
        // The permission check is started on the dispatcher o_2.a, in this activity's lifecycle
        // scope.
        A_2.q(scope, o_2.a, new PermissionCheckTask(this, null), 2);
    }

    @Override
    public final V0.a_2 inflateBinding() {
        View root = getLayoutInflater().inflate(2131558435, null, false);
        int missingId = 2131362078;
        if ((LinearLayout) u0_2.l(2131362078, root) != null) {
            missingId = 2131362171;
            FrameLayout containerNative = (FrameLayout) u0_2.l(2131362171, root);
            if (containerNative != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = 2131362552;
                TextView textView = (TextView) u0_2.l(2131362552, root);
                if (textView != null) {
                    missingId = 2131362630;
                    RecyclerView rv = (RecyclerView) u0_2.l(2131362630, root);
                    if (rv != null) {
                        missingId = 2131362683;
                        View shimmerRoot = u0_2.l(2131362683, root);
                        if (shimmerRoot != null) {
                            // Unlike the onboarding layout, the shimmer children here are checked
                            // and bound by ShimmerAdBinding.bind.
                            ShimmerAdBinding shimmerBinding = ShimmerAdBinding.bind(shimmerRoot);
                            missingId = 2131362817;
                            if ((TextView) u0_2.l(2131362817, root) != null) {
                                missingId = 2131362856;
                                if ((TextView) u0_2.l(2131362856, root) != null) {
                                    return new ActivityPermissionBinding(rootLayout, containerNative, textView, rv,
                                            shimmerBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateActionButton() {
        // All three prefs default to false, so a key that was never written keeps the button
        // hidden.
        int allAsked = getSpManager().prefs.getBoolean("key_sp_asked_autostart", false)
                && getSpManager().prefs.getBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false)
                && getSpManager().prefs.getBoolean("key_asked_notification", false) ? 1 : 0;
        ActivityPermissionBinding binding = (ActivityPermissionBinding) getBinding();
        int visibility = allAsked == 0 ? 8 : 0;
        binding.actionButton.setVisibility(visibility);
    }

    public final p7.b_2 getComponents() {
        if (components == null) {
            synchronized (componentsLock) {
                if (components == null) {
                    components = new p7.b_2((Activity) this);
                }
            }
        }
        return components;
    }

    public final SpManager getSpManager() {
        SpManager manager = spManager;
        if (manager == null) {
            J7.l.l("spManager");
            throw null;
        }
        return manager;
    }

    public final void refreshPermissions() {
        Object data = ((PermissionViewModel) viewModelLazy.getValue()).permissions.e;
        // The sentinel I_2.k means the LiveData has never been given a value. It is treated as no
        // list, so nothing is submitted.
        List list = (List) (data == androidx.lifecycle.I_2.k ? null : data);
        if (list == null) {
            return;
        }
        Iterable items = (Iterable) list;
        // Capacity is a size hint taken from the items, with 10 as the fallback.
        ArrayList updated = new ArrayList<>(k.x(items, 10));
        for (PermissionItem item : (Iterable<PermissionItem>) items) {
            int type = item.type;
            // Type 1 maps to the notification pref, 2 to the optimize pref and 3 to autostart.
            // Items of any other type are passed on unchanged.
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        item = PermissionItem.withGranted(item, getSpManager().prefs.getBoolean("key_sp_asked_autostart", false));
                    }
                } else {
                    item = PermissionItem.withGranted(item, getSpManager().prefs.getBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false));
                }
            } else {
                item = PermissionItem.withGranted(item, getSpManager().prefs.getBoolean("key_asked_notification", false));
            }
            updated.add(item);
        }
        BaseListAdapter listAdapter = interestingAdapter;
        if (listAdapter == null) {
            J7.l.l("interestingAdapter");
            throw null;
        }
        // A new list instance is submitted so the adapter compares it against its old list and
        // redraws the rows that changed.
        listAdapter.submitList(new ArrayList<>(updated));
    }

    @Override
    public final Object b() {
        return getComponents().b();
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return H2.j_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof r7.b_2) {
            a_2 savedStateHandle = getComponents().c();
            this.stateHolder = savedStateHandle;
            if (savedStateHandle.k()) {
                this.stateHolder.b = (r0.c_2) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        a_2 holder = this.stateHolder;
        if (holder != null) {
            holder.b = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The granted flag is only set after a round trip this screen started and when the checker
        // now reports the permission as granted.
        if (this.waitingForPermission && this.permissionChecker.isGranted()) {
            this.getSpManager().setPermissionGranted(true);
            this.waitingForPermission = false;
        }
        // Runs on every resume, because settings may have changed while the user was in another
        // screen.
        this.refreshPermissions();
        this.updateActionButton();
    }

    @Override
    public final void observeViewModel() {
        PermissionViewModel viewModel = (PermissionViewModel) viewModelLazy.getValue();
        PermissionCallback callback = new PermissionCallback(this, 0);
        FunctionObserver observer = new FunctionObserver(1, callback);
        viewModel.permissions.d(this, observer);
    }
}
