/*
 * Lists charging animations in a three-column grid, lets the user pick one and switch the feature,
 * and shows a banner ad. createViewBinding builds a FeedBinding, and initViews wires the ad, the
 * adapter with its spacing decoration, the toolbar and the switch listener onto it.
 * setupPresenters puts ChargingAnimationModel.defaultList() into the view model's _state.
 * setupListeners observes the view model's state and enabled values through ObserverAdapter
 * wrappers. onResume reads the saved animation from spManager and marks its id as selected in the
 * adapter. A receiver for a close-animation broadcast lives from onCreate to onDestroy, and
 * onDestroy also sets AnimationState.isRunning to false.
 */
package com.pn.batteryalarm.component.charginganimation;

import app.listeners.ChargingAnimationAdapter;
import app.listeners.ActivityCallbackHandler;
import app.listeners.ClickHandler;
import app.listeners.ItemSpacingDecoration;
import app.listeners.ResultHandler;
import app.listeners.ChargingAnimationSettings;
import app.listeners.ObserverAdapter;
import app.listeners.CheckedChangeHandler;
import app.listeners.ViewModelSource;

import app.listeners.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import app.ui.layout.FeedBinding;
import app.model.ChargingAnimationModel;
import ads.AdStore;
import adconfig.AdConfigManager;
import app.ads.banner.BannerAdConfig;
import app.ads.banner.BannerAdController;
import rows.SwitchRowBinding;
import state.AnimationState;
import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import receivers.AppEventReceiver;
import com.pn.batteryalarm.R;


import java.util.List;

import app.ui3.BaseActivity;

/**
 * Implements GeneratedComponentManager so Hilt can reach the activity component through
 * generatedComponent(), which is served by the lazily built componentManager.
 */
public final class ChargingAnimationActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int INITIAL_STATE = 0;
    /**
     * volatile so that a manager created under componentManagerLock is fully visible to threads
     * that read it without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is added in the constructor so it is already in place when the activity
     * dispatches context availability during onCreate.
     */
    public ChargingAnimationActivity() {
        // Registers a listener that runs once the context becomes available
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The view model is created on first getValue() and is shared by setupPresenters and setupListeners.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChargingAnimationSettings.class), new ViewModelSource(this, 1), new ViewModelSource(this, 0), new ViewModelSource(this, 2));
    public prefs.AppPreferences spManager;

    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // Inflated with no parent and without attaching; the root becomes the binding root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_charging_animation, null, false);
        // i tracks the id of the lookup in progress, so a failure names exactly the view that was
        // missing, for example R.id.recyclerview when the list is absent.
        int i = R.id.include_setting;
        View setting = ViewBindings.findChildViewById(inflate, R.id.include_setting);
        if (setting != null) {
            SwitchRowBinding settingBinding = SwitchRowBinding.bind(setting);
            i = R.id.layout_banner_ads;
            FrameLayout layoutBannerAds = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_banner_ads);
            if (layoutBannerAds != null) {
                // The inflated root is itself the ConstraintLayout, so it is cast rather than
                // looked up.
                ConstraintLayout layoutChargingAnimation = (ConstraintLayout) inflate;
                i = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview);
                if (recyclerView != null) {
                    i = R.id.layout_top;
                    View layoutTop = ViewBindings.findChildViewById(inflate, R.id.layout_top);
                    if (layoutTop != null) {
                        toolbar.ToolbarBinding topBinding = toolbar.ToolbarBinding.bind(layoutTop);
                        return new FeedBinding(layoutChargingAnimation, settingBinding, layoutBannerAds, recyclerView, topBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    // Lazily creates the component manager, guarded by the lock
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips synchronization once the manager exists, and the
        // locked test stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * super.onCreate runs first; the holder is taken from the component manager only when the
     * application implements GeneratedComponentManager, and creation extras are attached only when
     * the holder reports itself invalid.
     */
    public final void initSavedStateHandleHolder(Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void initViews() {
        FrameLayout adContainer = ((FeedBinding) getBinding()).layoutBannerAds;
        // AdStore.banner is a shared static field that CAPreviewActivity also assigns, so
        // whichever activity ran initViews last owns the stored controller.
        BannerAdConfig bannerConfig = new BannerAdConfig("ca-app-pub-0000000000000000/0000000000", AdConfigManager.instance.adConfig.isBannerEnabled(), "banner");
        (AdStore.banner = new BannerAdController(this, this, bannerConfig)).attachView(adContainer);
        BannerAdController banner = AdStore.banner;
        if (banner != null) {
            banner.requestAds();
        }
        // Stored in the field so that onResume can later update its selection.
        adapter = new ChargingAnimationAdapter(this);
        // A span count of 3 lays the animations out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((FeedBinding) getBinding()).recyclerview.setLayoutManager(layoutManager);
        ((FeedBinding) getBinding()).recyclerview.setAdapter(adapter);
        FeedBinding binding = (FeedBinding) getBinding();
        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration();
        // Attaches the spacing decoration to the RecyclerView in addition to the adapter and layout
        // manager.
        binding.recyclerview.addItemDecoration(spacingDecoration);

        if (adapter != null) {
            // The selection callback is held by the adapter.
            adapter.onItemSelected = new ActivityCallbackHandler(this, 1);
        }

        toolbar.ToolbarBinding topBar = ((FeedBinding) getBinding()).layoutTop;
        topBar.btnBack.setOnClickListener(new ClickHandler(this, 0));
        topBar.tvTitle.setText(R.string.set_up_ca);
        topBar.actionView.setVisibility(View.GONE);

        // The switch sits in the included row binding; its changes go to CheckedChangeHandler.
        SwitchCompat switchCompat = ((FeedBinding) getBinding()).toggleRow.switchCompat;
        switchCompat.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
    }

    @Override
    public final void setupPresenters() {
        // viewModelLazy creates the view model on first use, and this instance is the same one
        // setupListeners observes. Each call writes a fresh default list into _state, replacing
        // any earlier value.
        ChargingAnimationSettings viewModel = (ChargingAnimationSettings) viewModelLazy.getValue();
        List defaultCharging = ChargingAnimationModel.defaultList();
        viewModel._state.setValue(defaultCharging);
    }

    public ChargingAnimationAdapter adapter;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final AppEventReceiver closeReceiver = new AppEventReceiver(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initSavedStateHandleHolder(savedInstanceState);
        // Uses a custom action; with RECEIVER_NOT_EXPORTED, only the system and this app can
        // deliver it.
        IntentFilter filter = new IntentFilter("com.battery.alarm.CLOSE_ANIMATION");
        registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        // onCreate registers the receiver without a guard, so it is unregistered here, also
        // without a guard, before the holder is released.
        unregisterReceiver(closeReceiver);
        releaseSavedStateHandleHolder();
        // Resets the shared static flag when this screen is destroyed.
        AnimationState.isRunning = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // spManager must be set before onResume. If it is still null, Intrinsics reports the missing
        // field and the method throws.
        if (this.spManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spManager");
            throw null;
        }
        // When nothing is saved, selectedId stays null, so the adapter's selectedKey becomes null
        // as well.
        ChargingAnimationModel savedAnimation = this.spManager.getChargingAnimation();
        String selectedId = savedAnimation != null ? savedAnimation.id : null;

        ChargingAnimationAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.selectedKey = selectedId;
            // Rebinds every row so the highlighted item matches the saved selection.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, which viewModelLazy uses to
        // create the view model with injections.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Runs super.onDestroy first, then clears the holder; the holder stays null for applications
     * that do not implement GeneratedComponentManager.
     */
    public final void releaseSavedStateHandleHolder() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void setupListeners() {
        ChargingAnimationSettings viewModel = (ChargingAnimationSettings) viewModelLazy.getValue();
        ActivityCallbackHandler listUpdater = new ActivityCallbackHandler(this, 0);
        ObserverAdapter listObserver = new ObserverAdapter(0, listUpdater);
        // The observers are bound to this activity as lifecycle owner, so they need no manual
        // removal.
        viewModel.state.observe(this, listObserver);

        FeedBinding binding = (FeedBinding) getBinding();
        // The handler is given the whole binding, so updates to enabled can reach the switch row.
        ResultHandler switchUpdater = new ResultHandler(binding, 0);
        ObserverAdapter enabledObserver = new ObserverAdapter(0, switchUpdater);
        viewModel.enabled.observe(this, enabledObserver);
    }
}
