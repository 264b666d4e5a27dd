/*
 * Shows the permission list. createViewBinding checks the layout's required views and wraps them
 * in a ListBinding. initViews sets up a vertical RecyclerView with permissionAdapter, resets two
 * stored asked flags and the granted flag, refreshes the list and launches PermissionCheckTask on
 * the main dispatcher. refreshPermissions rebuilds the view model's current list, giving each item
 * the stored flag for its type, and updateActionButton shows the action button only when all three
 * asked flags are set. onResume records a grant the activity was waiting for, then runs both;
 * setupListeners observes the view model's permissions LiveData.
 */
package com.pn.batteryalarm.component.permissions;

import app.listeners.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.tasks.ResultCallback;

import screens.ItemAdapter;

import app.permissions.DebouncedClickListener;
import app.permissions.PermissionActionHandler;
import permissionscreen.PermissionCheckTask;
import app.permissions.PermissionItem;
import app.permissions.ActivityViewModelFactoryLambda;
import permissionscreen.PermissionViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import app.ui.layout.ListBinding;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.Dispatchers;

import permissions.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

import adapters.BaseListAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;


import java.util.ArrayList;
import java.util.List;

import layouts.ShimmerAdBinding;

import app.ui3.BaseActivity;

import language.LiveDataObserverAdapter;

import prefs.AppPreferences;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import com.pn.batteryalarm.R;

public final class PermissionActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable;
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager components;
    public AppPreferences spManager;
    /**
     * Assigned in initViews rather than the constructor; every read checks it for null and throws
     * if it is still unset.
     */
    public ItemAdapter permissionAdapter;
    /**
     * Read in onResume; once a pending grant has been recorded there, it is reset to false.
     */
    public boolean waitingForPermission;
    public final Object componentsLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;
    /**
     * Its isGranted() is consulted in onResume, and only while waitingForPermission is true.
     */
    public final PermissionHelper permissionChecker;
    public final ActivityResultLauncher permissionLauncher;

    static {
        $stable = 0;
    }

    public PermissionActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 4));
        ActivityViewModelFactoryLambda factoryProducer = new ActivityViewModelFactoryLambda(this, 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new ActivityViewModelFactoryLambda(this, 1), factoryProducer,
                new ActivityViewModelFactoryLambda(this, 2));
        permissionChecker = new PermissionHelper(this, 4);
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity reaches STARTED; results go to ResultCallback.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 10));
    }

    @Override
    public final void initViews() {
        ((ListBinding) getBinding()).actionButton.setVisibility(View.GONE);
        // Created here rather than in the constructor, so it is null until initViews runs.
        permissionAdapter = new ItemAdapter(this, 1);
        ListBinding binding = (ListBinding) getBinding();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        ItemAdapter adapter = permissionAdapter;
        // throwUninitializedPropertyAccessException always throws; the throw null after it only
        // ends the path for the compiler.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        BaseListAdapter listAdapter = permissionAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionAdapter");
            throw null;
        }
        // List item selections go to PermissionActionHandler with index 1, while setupListeners
        // uses index 0 of the same class for LiveData updates.
        listAdapter.onItemSelected = new PermissionActionHandler(this, 1);
        View actionButton = ((ListBinding) getBinding()).actionButton;
        // A mutable long shared with the listener, so DebouncedClickListener can keep a value from
        // one click to the next.
        Ref.LongRef clickState = new Ref.LongRef();
        actionButton.setOnClickListener(new DebouncedClickListener(clickState, actionButton, this, 0));
        // Both asked flags are reset to false and the permission is marked not granted on each run
        // of initViews; the notification flag keeps its stored value, and each edit is written
        // with apply.
        SharedPreferences.Editor editor = getSpManager().prefs.edit();
        editor.putBoolean("key_sp_asked_autostart", false);
        editor.apply();
        SharedPreferences.Editor editor2 = getSpManager().prefs.edit();
        editor2.putBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false);
        editor2.apply();
        getSpManager().setPermissionGranted(false);
        // Runs after the resets so the list shows the cleared flags; it leaves the adapter
        // unchanged if permissions has no value yet.
        refreshPermissions();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The permission check is started on the main dispatcher, in this activity's lifecycle
        // scope.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PermissionCheckTask(this, null));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // missingId holds the ID of the view checked next, so a failed lookup falls through to the
        // exception, which names that view.
        View root = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int missingId = 2131362078;
        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362078) != null) {
            missingId = 2131362171;
            FrameLayout containerNative = (FrameLayout) ViewBindings.findChildViewById(root, 2131362171);
            if (containerNative != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = 2131362552;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131362552);
                if (textView != null) {
                    missingId = 2131362630;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362630);
                    if (recyclerView != null) {
                        missingId = 2131362683;
                        View shimmerRoot = ViewBindings.findChildViewById(root, 2131362683);
                        if (shimmerRoot != null) {
                            // The shimmer subtree is turned into its binding by
                            // ShimmerAdBinding.bind, not checked here view by view.
                            ShimmerAdBinding shimmerBinding = ShimmerAdBinding.bind(shimmerRoot);
                            missingId = 2131362817;
                            if ((TextView) ViewBindings.findChildViewById(root, 2131362817) != null) {
                                missingId = 2131362856;
                                if ((TextView) ViewBindings.findChildViewById(root, 2131362856) != null) {
                                    // The LinearLayout and the two TextViews checked only for
                                    // presence are not kept in the binding.
                                    return new ListBinding(rootLayout, containerNative, textView, recyclerView,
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

    /**
     * initViews hides this button, and it stays hidden until this method finds all three asked
     * flags set.
     */
    public final void updateActionButton() {
        // && stops at the first false, so the result is true only when all three stored flags are
        // true; a missing key counts as false.
        boolean allAsked = getSpManager().prefs.getBoolean("key_sp_asked_autostart", false)
                && getSpManager().prefs.getBoolean("KEY_SP_ASKED_OPTIMIZE_PIN", false)
                && getSpManager().prefs.getBoolean("key_asked_notification", false);
        ListBinding binding = (ListBinding) getBinding();
        // For example, flags true, true and false give GONE.
        int visibility = allAsked ? View.VISIBLE : View.GONE;
        binding.actionButton.setVisibility(visibility);
    }

    public final ActivityComponentManager getComponents() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each creating a manager.
        if (components == null) {
            synchronized (componentsLock) {
                if (components == null) {
                    components = new ActivityComponentManager(this);
                }
            }
        }
        return components;
    }

    /**
     * Throws instead of returning null when spManager is unset, so callers always get a usable
     * instance.
     */
    public final AppPreferences getSpManager() {
        AppPreferences manager = spManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spManager");
            throw null;
        }
        return manager;
    }

    public final void refreshPermissions() {
        // Reads the LiveData's current value without observing it; if it is null, the method
        // returns and the adapter keeps its list.
        Object data = ((PermissionViewModel) viewModelLazy.getValue()).permissions.getValue();
        List list = (List) data;
        if (list == null) {
            return;
        }
        Iterable items = (Iterable) list;
        // Sized from the incoming list, or 10 when items is not a Collection.
        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (PermissionItem item : (Iterable<PermissionItem>) items) {
            // Type 1 takes the notification flag, 2 the optimize flag and 3 the autostart flag,
            // and any other type is copied unchanged; for example, a type 2 item with
            // KEY_SP_ASKED_OPTIMIZE_PIN stored true goes through withGranted with true.
            int type = item.type;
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
        BaseListAdapter listAdapter = permissionAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionAdapter");
            throw null;
        }
        // A new list object is submitted on every call rather than the working list itself.
        listAdapter.submitList(new ArrayList<>(updated));
    }

    @Override
    public final Object generatedComponent() {
        return getComponents().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements GeneratedComponentManager;
        // onDestroy clears it only if it was set.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandle = getComponents().getSavedStateHandleHolder();
            this.stateHolder = savedStateHandle;
            if (savedStateHandle.isInvalid()) {
                this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The grant is stored before refreshPermissions and updateActionButton run, so both see
        // the new state on this resume.
        if (this.waitingForPermission && this.permissionChecker.isGranted()) {
            this.getSpManager().setPermissionGranted(true);
            this.waitingForPermission = false;
        }
        this.refreshPermissions();
        this.updateActionButton();
    }

    @Override
    public final void setupListeners() {
        PermissionViewModel viewModel = (PermissionViewModel) viewModelLazy.getValue();
        PermissionActionHandler callback = new PermissionActionHandler(this, 0);
        LiveDataObserverAdapter observer = new LiveDataObserverAdapter(1, callback);
        // Observed with this activity as owner, so updates arrive only while it is at least
        // STARTED, and observation ends when it is destroyed.
        viewModel.permissions.observe(this, observer);
    }
}
