/*
 * Shows a vertical list of language options in a LanguageAdapter whose items come from the
 * LanguageViewModel. setupPresenters starts a coroutine that loads the languages, and
 * setupListeners observes languageLiveData and passes each update to a ResultHandler bound to this
 * activity. initViews reads the intent's splash flag: it hides the back button, is passed to the
 * selection action, and when set starts requests for three native ads kept in AdStore. A banner
 * coroutine runs in the lifecycle scope. Injection goes through a lazily built
 * ActivityComponentManager, and onCreate and onDestroy fetch and clear the SavedStateHandleHolder.
 */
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

import app.ui.layout.ActivityLanguageBinding;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import prefs.AppPreferences;

import kotlinx.coroutines.Dispatchers;


import adapter.BaseBindingAdapter;

import ads.AdStore;
import adconfig.AdConfig;
import adconfig.AdConfigManager;

import adbase.HiddenVisibility;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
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
import com.pn.batteryalarm.R;

public final class LanguageActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    public SavedStateHandleHolder stateHolder;
    /** Read by the settings screen before it opens this one. */
    public static final int DEFAULT_STATE = 0;
    /**
     * Volatile so the double-checked creation in getComponentManager makes a fully built manager
     * visible to other threads; lock is the monitor for that creation.
     */
    public volatile ActivityComponentManager componentManager;
    public LanguageOption selectedLanguage;
    public AppPreferences spManager;
    public final Object lock;
    public boolean injected;
    /**
     * Nothing is created here: ViewModelLazy builds or retrieves the LanguageViewModel on the
     * first getValue(), using the three sources, in order, as the store, factory and
     * creation-extras producers.
     */
    public final ViewModelLazy viewModelDelegate;
    public final LanguageAdapter languageAdapter;

    public LanguageActivity() {
        super();
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor so it is in place when ComponentActivity dispatches
        // context availability during onCreate.
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 2));
        this.languageAdapter = new LanguageAdapter();
    }

    @Override
    public final void initViews() {
        Object selected;
        // The scan below sees only the items the adapter holds at this moment; if it holds none,
        // nothing is found and the action view is hidden.
        BaseBindingAdapter selectableAdapter = this.languageAdapter;
        Iterator iterator = selectableAdapter.getItems().iterator();
        // Linear search for the first option whose selected flag is set; selected ends as null when
        // none is selected, including an empty list.
        do {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }
            selected = iterator.next();
        } while (!((LanguageOption) selected).selected);
        // GONE also removes the action view from the toolbar layout, and this method never makes
        // it visible again.
        if (selected == null) {
            ((ActivityLanguageBinding) this.getBinding()).toolbar.actionView.setVisibility(View.GONE);
        }
        // A missing extra reads as false, so any other entry path keeps the back button visible.
        boolean fromSplash = this.getIntent().getBooleanExtra("KEY_INTENT_FROM_SPLASH", false);
        ((ActivityLanguageBinding) this.getBinding()).toolbar.btnBack.setVisibility(fromSplash ? View.GONE : View.VISIBLE);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // lifecycleScope is cancelled when the activity is destroyed, so the banner coroutine
        // stops with it; the main dispatcher lets it touch views.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BannerAdCoroutine(this, null));
        // Each controller starts with GONE visibility and is stored in a static AdStore field
        // before its request starts, so it stays reachable after this activity finishes; each
        // enabled flag comes from AdConfigManager's adConfig.
        if (fromSplash) {
            AdConfig remoteFlags = AdConfigManager.instance.adConfig;
            boolean fullScreenEnabled = remoteFlags.isNativeFullScreenEnabled();
            // The full-screen config is the only one given a second unit id; the onboarding
            // configs pass null there.
            NativeAdConfig fullScreenConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_FULL_SCREEN", "YOUR_AD_UNIT_ID_NATIVE_FULL_SCREEN_2", fullScreenEnabled, R.layout.layout_native_full_screen, "native_full_screen");
            // All three controllers share the same adState from AdStore.
            ProcessLifecycleOwner adState = AdStore.processLifecycleOwner;
            NativeAdController fullScreenAd = new NativeAdController(this, adState, fullScreenConfig);
            HiddenVisibility gone = HiddenVisibility.GONE;
            fullScreenAd.visibility = gone;
            AdStore.fullScreenAd = fullScreenAd;
            fullScreenAd.launchRequestAds();
            boolean onboardingFirstEnabled = remoteFlags.isNativeOnboardingFirstEnabled();
            NativeAdConfig onboardingFirstConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1", null, onboardingFirstEnabled, R.layout.layout_native_ad, "native_onboarding1_1");
            NativeAdController onboardingFirstAd = new NativeAdController(this, adState, onboardingFirstConfig);
            onboardingFirstAd.visibility = gone;
            AdStore.onboardingFirstAd = onboardingFirstAd;
            onboardingFirstAd.launchRequestAds();
            boolean onboardingSecondEnabled = remoteFlags.isNativeOnboardingSecondEnabled();
            NativeAdConfig onboardingSecondConfig = new NativeAdConfig("YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_2", null, onboardingSecondEnabled, R.layout.layout_native_ad, "native_onboarding1_2");
            NativeAdController onboardingSecondAd = new NativeAdController(this, adState, onboardingSecondConfig);
            onboardingSecondAd.visibility = gone;
            AdStore.onboardingSecondAd = onboardingSecondAd;
            onboardingSecondAd.launchRequestAds();
        }
        ((ActivityLanguageBinding) this.getBinding()).recyclerView.setAdapter(selectableAdapter);
        RecyclerView recyclerView = ((ActivityLanguageBinding) this.getBinding()).recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The selection action is built with the splash flag read above; the two toolbar listeners
        // below share LanguageClickListener and differ only in its second argument, 0 for back and
        // 1 for the action view.
        selectableAdapter.onItemSelected = new LanguageSelectAction(this, fromSplash);
        ((ActivityLanguageBinding) this.getBinding()).toolbar.btnBack.setOnClickListener(new LanguageClickListener(this, 0));
        ((ActivityLanguageBinding) this.getBinding()).toolbar.tvTitle.setText(this.getResources().getString(R.string.language));
        ((ActivityLanguageBinding) this.getBinding()).toolbar.actionView.setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflates without a parent; each required child is then looked up, and missingId tracks the id
        // last looked up so the exception names the missing view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // For example, if the recycler view is absent, missingId has already moved to the second
        // id when that lookup returns null, so the exception names that view's resource.
        int missingId = 2131362171;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362171);
        if (frameLayout != null) {
            missingId = 2131362628;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362628);
            if (recyclerView != null) {
                missingId = 2131362683;
                View shimmerView = ViewBindings.findChildViewById(view, 2131362683);
                if (shimmerView != null) {
                    ShimmerAdBinding contentBinding = ShimmerAdBinding.bind(shimmerView);
                    missingId = 2131362801;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131362801);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        // The layout root is cast to ConstraintLayout, so changing the root type
                        // in the layout breaks this cast.
                        return new ActivityLanguageBinding((ConstraintLayout) view, frameLayout, recyclerView, contentBinding, toolbarBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips synchronization once the manager exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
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
        // Hilt's activity factory wraps the superclass default factory, so view models requested
        // through the default factory can be built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the Application is not a component manager, stateHolder stays null; onDestroy
        // checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.stateHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a valid holder keeps
            // its existing extras.
            if (this.stateHolder.isInvalid()) {
                this.stateHolder.setExtras(this.getDefaultViewModelCreationExtras());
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
        // viewModelScope belongs to the view model, not the activity, so loading continues across
        // activity recreation and is cancelled only when the view model is cleared.
        LanguageViewModel languageViewModel = (LanguageViewModel) this.viewModelDelegate.getValue();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(languageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLanguagesTask(languageViewModel, null));
    }

    @Override
    public final void setupListeners() {
        LanguageViewModel languageViewModel = (LanguageViewModel) this.viewModelDelegate.getValue();
        ResultHandler resultHandler = new ResultHandler(this, 1);
        LiveDataObserverAdapter observer = new LiveDataObserverAdapter(0, resultHandler);
        // With this activity as owner, updates arrive only while it is at least started, and the
        // observer is dropped when it is destroyed.
        languageViewModel.languageLiveData.observe(this, observer);
    }
}
