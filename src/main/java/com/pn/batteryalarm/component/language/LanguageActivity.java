package com.pn.batteryalarm.component.language;

import app.listeners.ActivityInjector;
import app.listeners.ResultHandler;

import language.ActivityViewModelSource;
import language.BannerAdCoroutine;
import language.LanguageAdapter;
import language.LanguageClickListener;
import language.LanguageSelectAction;
import language.LanguageViewModel;
import language.LiveDataObserverAdapter;
import language.LoadLanguagesTask;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import model.LanguageOption;

import app.ui.layout.LibraryBinding;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import prefs.AppPreferences;

import kotlinx.coroutines.Dispatchers;


import adapter.BaseBindingAdapter;

import ads.AdStore;
import adconfig.AdConfig;
import adconfig.AdConfigManager;

import adbase.HiddenVisibility;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui3.BaseActivity;

import layouts.ShimmerAdBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


import app.nativead.NativeAdConfig;
import app.nativead.NativeAdController;

import toolbar.ToolbarBinding;

import java.util.Iterator;

public final class LanguageActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Hilt-style activity that lists languages and, when opened from the splash screen, preloads
     * the onboarding native ads.
     */
    public static final int $stable = 0;
    public SavedStateHandleHolder stateHolder;
    /** Read by the settings screen before it opens this one. */
    public static final int DEFAULT_STATE = 0;
    public volatile ActivityComponentManager componentManager;
    public LanguageOption settingsStore;
    public AppPreferences spManager;
    public final Object lock;
    public boolean injected;
    public final ViewModelLazy viewModelDelegate;
    public final LanguageAdapter languageAdapter;

    public LanguageActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
        // The three ActivityViewModelSource arguments differ only by their index; the delegate
        // resolves LanguageViewModel lazily on first getValue().
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 2));
        this.languageAdapter = new LanguageAdapter();
    }

    @Override
    public final void initViews() {
        Object object;
        BaseBindingAdapter selectableAdapter = this.languageAdapter;
        Iterator iterator = selectableAdapter.getItems().iterator();
        // Linear search for the first option whose selected flag is set; object ends as null when
        // none is selected, including an empty list.
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
        } while (!((LanguageOption) object).selected);
        // With no language selected yet, the toolbar action is hidden (8 is View.GONE) so the user
        // must pick one before confirming.
        if (object == null) {
            ((TextView) ((LibraryBinding) this.getBinding()).toolbar.actionView).setVisibility(8);
        }
        // Defaults to false, so any launch without the extra is treated as coming from settings
        // rather than the splash screen.
        boolean bl = this.getIntent().getBooleanExtra("KEY_INTENT_FROM_SPLASH", false);
        ((AppCompatImageButton) ((LibraryBinding) this.getBinding()).toolbar.btnBack).setVisibility(bl ? 8 : 0);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // read only for its class initialisation; the value is not used
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BannerAdCoroutine(this, null));
        // Onboarding ads are only preloaded on the first-run path; from settings the onboarding
        // screens are not reached from here.
        if (bl) {
            AdConfig remoteFlags = AdConfigManager.instance.adConfig;
            boolean fullScreenEnabled = remoteFlags.isNativeFullScreenEnabled();
            NativeAdConfig fullScreenConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_FULL_SCREEN", "YOUR_AD_UNIT_ID_NATIVE_FULL_SCREEN_2", fullScreenEnabled, 2131558522, "native_full_screen");
            // All three controllers share the same adState from AdStore.
            ProcessLifecycleOwner adState = AdStore.processLifecycleOwner;
            NativeAdController nativeAdController = new NativeAdController(this, adState, fullScreenConfig);
            HiddenVisibility gone = HiddenVisibility.GONE;
            // Each controller starts hidden and is stored in NativeAdStore before load(), so a
            // later screen can find it and show it once the ad is ready.
            nativeAdController.visibility = gone;
            AdStore.fullScreenAd = nativeAdController;
            nativeAdController.launchRequestAds();
            // The two onboarding ads share a layout resource and have no fallback unit, unlike the
            // full-screen ad, which has a second unit id.
            boolean onboardingFirstEnabled = remoteFlags.isNativeOnboardingFirstEnabled();
            NativeAdConfig onboardingFirstConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1", null, onboardingFirstEnabled, 2131558453, "native_onboarding1_1");
            NativeAdController nativeAdController2 = new NativeAdController(this, adState, onboardingFirstConfig);
            nativeAdController2.visibility = gone;
            AdStore.onboardingFirstAd = nativeAdController2;
            nativeAdController2.launchRequestAds();
            boolean onboardingSecondEnabled = remoteFlags.isNativeOnboardingSecondEnabled();
            NativeAdConfig onboardingSecondConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_2", null, onboardingSecondEnabled, 2131558453, "native_onboarding1_2");
            NativeAdController nativeAdController3 = new NativeAdController(this, adState, onboardingSecondConfig);
            nativeAdController3.visibility = gone;
            AdStore.onboardingSecondAd = nativeAdController3;
            nativeAdController3.launchRequestAds();
        }
        ((LibraryBinding) this.getBinding()).recyclerView.setAdapter(selectableAdapter);
        RecyclerView recyclerView = ((LibraryBinding) this.getBinding()).recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // The click action receives the splash flag, so what a selection leads to depends on how
        // this screen was opened.
        selectableAdapter.onItemSelected = new LanguageSelectAction(this, bl);
        ((AppCompatImageButton) ((LibraryBinding) this.getBinding()).toolbar.btnBack).setOnClickListener(new LanguageClickListener(this, 0));
        ((AppCompatTextView) ((LibraryBinding) this.getBinding()).toolbar.tvTitle).setText(this.getResources().getString(2131951864));
        ((TextView) ((LibraryBinding) this.getBinding()).toolbar.actionView).setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflates without a parent; each required child is then looked up, and n tracks the id
        // last looked up so the exception names the missing view.
        View view = this.getLayoutInflater().inflate(2131558431, null, false);
        int n = 2131362171;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362171);
        if (frameLayout != null) {
            n = 2131362628;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362628);
            if (recyclerView != null) {
                n = 2131362683;
                View view2 = ViewBindings.findChildViewById(view, 2131362683);
                if (view2 != null) {
                    ShimmerAdBinding contentBinding = ShimmerAdBinding.bind(view2);
                    n = 2131362801;
                    View view3 = ViewBindings.findChildViewById(view, 2131362801);
                    if (view3 != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(view3);
                        return new LibraryBinding((ConstraintLayout) view, frameLayout, recyclerView, contentBinding, toolbarBinding);
                    }
                }
            }
        }
        String string2 = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string2));
    }

    /**
     * Double-checked lazy creation: componentManager is volatile and rechecked under lock, so
     * concurrent callers share one instance.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder exists only when the application itself is a generated component
        // host.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.stateHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are attached only when the holder reports it needs them; onDestroy clears
            // them again so they do not outlive the activity.
            if (this.stateHolder.isInvalid()) {
                this.stateHolder.setExtras((CreationExtras) this.getDefaultViewModelCreationExtras());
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
    public final void setupPresenters() {
        LanguageViewModel languageViewModel = (LanguageViewModel) this.viewModelDelegate.getValue();
        // Loading runs in the view model's own scope, so it survives configuration changes, unlike
        // the activity lifecycle scope used for the banner.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(languageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLanguagesTask(languageViewModel, null));
    }

    @Override
    public final void setupListeners() {
        LanguageViewModel languageViewModel = (LanguageViewModel) this.viewModelDelegate.getValue();
        ResultHandler resultHandler = new ResultHandler(this, 1);
        LiveDataObserverAdapter observer = new LiveDataObserverAdapter(0, resultHandler);
        // Observing with this activity as lifecycle owner stops updates automatically once it is
        // destroyed.
        languageViewModel.languageLiveData.observe(this, observer);
    }
}
