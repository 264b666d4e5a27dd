package com.pn.batteryalarm.component.charginganimation;

import animation.AnimationAdapter;
import animation.AnimationCallback;
import animation.AnimationClickListener;
import animation.AnimationScrollListener;
import animation.BindingCallback;
import animation.ChargingAnimationViewModel;
import animation.LiveDataObserver;
import animation.SwitchListener;
import animation.ViewModelSupplier;

import app.listeners.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import databinding.ChargingAnimationBinding;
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

import com.facebook.internal.d_2;
import com.pn.batteryalarm.R;


import java.util.List;

import app.ui3.BaseActivity;

/**
 * Lists charging animations in a grid, marks the saved selection, and exposes an enable switch.
 */
public final class ChargingAnimationActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int INITIAL_STATE = 0;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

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
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChargingAnimationViewModel.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    public prefs.AppPreferences spManager;

    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_charging_animation, null, false);
        // As in the preview screen, i tracks the ID being looked up so a missing view is named in
        // the exception.
        int i = R.id.include_setting;
        View setting = ViewBindings.findChildViewById(inflate, R.id.include_setting);
        if (setting != null) {
            include.SettingBinding settingBinding = include.SettingBinding.bind(setting);
            i = R.id.layout_banner_ads;
            FrameLayout layoutBannerAds = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_banner_ads);
            if (layoutBannerAds != null) {
                ConstraintLayout layoutChargingAnimation = (ConstraintLayout) inflate;
                i = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview);
                if (recyclerView != null) {
                    i = R.id.layout_top;
                    View layoutTop = ViewBindings.findChildViewById(inflate, R.id.layout_top);
                    if (layoutTop != null) {
                        toolbar.ToolbarBinding topBinding = toolbar.ToolbarBinding.bind(layoutTop);
                        return new ChargingAnimationBinding(layoutChargingAnimation, settingBinding, layoutBannerAds, recyclerView, topBinding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    // Lazily creates the component manager, guarded by the lock
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initSavedStateHandleHolder(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void initViews() {
        FrameLayout adContainer = ((ChargingAnimationBinding) getBinding()).layoutBannerAds;
        ads.AdConfig adView = new ads.AdConfig("ca-app-pub-0000000000000000/0000000000", config.AppConfig.instance.remote.bannerFlag(), "banner");
        (admanager.AdHolder.banner = new ads.BannerAd(this, this, adView)).attachTo(adContainer);
        ads.BannerAd adViewContainer = admanager.AdHolder.banner;
        if (adViewContainer != null) {
            adViewContainer.load();
        }
        adapter = new AnimationAdapter(this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        ((ChargingAnimationBinding) getBinding()).recyclerview.setLayoutManager(linearLayoutManager);
        ((ChargingAnimationBinding) getBinding()).recyclerview.setAdapter(adapter);
        ChargingAnimationBinding binding = (ChargingAnimationBinding) getBinding();
        AnimationScrollListener scrollListener = new AnimationScrollListener();
        // Attaches the scroll listener to the RecyclerView in addition to the adapter and layout
        // manager.
        binding.recyclerview.addItemDecoration(scrollListener);

        // adapter was assigned just above, so this check always passes here.
        if (adapter != null) {
            adapter.onItemClick = new AnimationCallback(this, 1);
        }

        toolbar.ToolbarBinding topBar = ((ChargingAnimationBinding) getBinding()).layoutTop;
        ((AppCompatImageButton) topBar.btnBack).setOnClickListener(new AnimationClickListener(this, 0));
        ((AppCompatTextView) topBar.tvTitle).setText(R.string.set_up_ca);

        // Toggling the enable switch is handled by SwitchListener, while the switch's displayed
        // state is driven by the enabled observer in observeData.
        SwitchCompat switchCompat = (SwitchCompat) ((ChargingAnimationBinding) getBinding()).includeSetting.switchEnable;
        switchCompat.setOnCheckedChangeListener(new SwitchListener(this, 0));
    }

    @Override
    public final void setupPresenters() {
        ChargingAnimationViewModel viewModel = (ChargingAnimationViewModel) viewModelLazy.getValue();
        // The default animation list is pushed into the view model once, when initData runs.
        List defaultCharging = com.facebook.appevents.g_2.V();
        viewModel.defaultAnimations.setValue(defaultCharging);
    }

    public AnimationAdapter adapter;

    public final d_2 closeReceiver = new d_2(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initSavedStateHandleHolder(savedInstanceState);
        // Listens for a close request sent under this custom action string.
        IntentFilter filter = new IntentFilter("com.battery.alarm.CLOSE_ANIMATION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        releaseSavedStateHandleHolder();
        model.ChargingTheme theme = state.AnimationState.currentTheme;
        // Marks the animation as no longer running once this screen is destroyed.
        state.AnimationState.isRunning = false;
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
        model.ChargingTheme preferences = this.spManager.getSelectedTheme();
        // With no saved theme, selectedId is null and no item is marked as selected.
        String selectedId = preferences != null ? preferences.id : null;

        AnimationAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.selectedId = selectedId;
            // A full refresh is used because the selected item may have changed anywhere in the
            // list while the screen was away.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    public final void releaseSavedStateHandleHolder() {
        super.onDestroy();
    }

    @Override
    public final void setupListeners() {
        ChargingAnimationViewModel viewModel = (ChargingAnimationViewModel) viewModelLazy.getValue();
        AnimationCallback listener = new AnimationCallback(this, 0);
        LiveDataObserver observer = new LiveDataObserver(0, listener);
        // Both observers are bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.animations.observe(this, observer);

        ChargingAnimationBinding binding = (ChargingAnimationBinding) getBinding();
        ChargingAnimationViewModel viewModel1 = (ChargingAnimationViewModel) viewModelLazy.getValue();
        BindingCallback listener1 = new BindingCallback(binding, 0);
        LiveDataObserver observer1 = new LiveDataObserver(0, listener1);
        // Keeps the settings binding in step with the view model's enabled value.
        viewModel1.enabled.observe(this, observer1);
    }
}
