/*
 * Builds and runs the onboarding screen. createViewBinding inflates the layout, checks every
 * required child view and wraps them in a TabbedBinding. initViews wires that binding to a
 * ViewPager2 with swiping turned off, a tab indicator, a page-change callback, two click listeners
 * and a native ad request. The view model is resolved lazily through viewModelLazy:
 * setupPresenters launches its item loading in the view model scope, and setupListeners collects
 * its stepFlow only while the activity is at least STARTED. The Hilt component manager is built
 * once under componentsLock, and onCreate prepares its SavedStateHandleHolder, which onDestroy
 * clears.
 */
package com.pn.batteryalarm.component.onboarding;

import app.listeners.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.tasks.TabConfigStrategy;

import screens.ItemAdapter;
import screens.LoadItemsBlock;
import screens.OnBoardingClickListener;
import screens.OnBoardingCollector;
import app.permissions.ActivityViewModelFactoryLambda;
import screens.OnBoardingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBindings;

import app.ui.layout.TabbedBinding;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.flow.Flow;

import ads.AdStore;
import adconfig.AdConfigManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.StateFlow;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.ViewPagerCallbackDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;


import java.util.ArrayList;

import layouts.ShimmerAdBinding;

import androidx.lifecycle.FlowExtKt;

import adbase.HiddenVisibility;

import app.ui3.BaseActivity;

import app.nativead.NativeAdConfig;
import app.nativead.NativeAdController;

import com.pn.batteryalarm.R;

/**
 * Onboarding screen: a pager of steps with a tab indicator, two action controls and a native ad
 * slot. Implements GeneratedComponentManager so generatedComponent() can hand out its lazily built component.
 */
public final class OnBoardingActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable;
    public SavedStateHandleHolder stateHolder;
    /**
     * Volatile so that a thread reading it without taking componentsLock sees the manager fully
     * built once getComponents has published it inside the synchronized block.
     */
    public volatile ActivityComponentManager components;
    public final Object componentsLock = new Object();
    public boolean injected = false;
    public prefs.AppPreferences spManager;
    /**
     * Created once in the constructor and given to the pager in initViews; TabLayoutMediator needs
     * the pager to have it before attach.
     */
    public final ItemAdapter adapter;
    public final ViewModelLazy viewModelLazy;

    static {
        $stable = 0;
    }

    public OnBoardingActivity() {
        // The ActivityInjector runs only once the activity's context becomes available, which
        // happens during onCreate, so its work cannot run here in the constructor.
        addOnContextAvailableListener(new ActivityInjector(this, 3));
        adapter = new ItemAdapter();
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer, so the same lambda class is passed with 1 as store producer, 0 as
        // factory producer and 2 as extras producer.
        ActivityViewModelFactoryLambda factoryProducer = new ActivityViewModelFactoryLambda(this, 0);
        // The view model is resolved lazily on the first getViewModel() call, so the three
        // ActivityViewModelFactoryLambda producers are not invoked while the activity is being constructed.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class), new ActivityViewModelFactoryLambda(this, 1), factoryProducer,
                new ActivityViewModelFactoryLambda(this, 2));
    }

    @Override
    public final void initViews() {
        // getBinding must return the TabbedBinding built by createViewBinding, or this cast throws
        // ClassCastException.
        TabbedBinding binding = (TabbedBinding) getBinding();
        applyEdgeToEdge();
        ViewPager2 viewPager2 = binding.viewPager;
        // Swiping is turned off on the next line, so the page changes only when code sets it or a
        // tab is selected through the mediator.
        viewPager2.setAdapter(adapter);
        ((TabbedBinding) getBinding()).viewPager.setUserInputEnabled(false);
        TabConfigStrategy tabConfigStrategy = new TabConfigStrategy(23);
        TabLayout tabLayout = binding.tabLayout;
        // The mediator builds one tab per adapter item and keeps tab selection and pager position
        // in step; tabConfigStrategy sets up each tab.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, tabConfigStrategy);
        // These checks match what attach() needs: a mediator may be attached only once, and only
        // after the pager has an adapter, which the setAdapter call above ensures.
        if (mediator.isAttached()) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if (viewPager2.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attach();
        // Page changes, whether from code or from tab selection, are reported to a
        // ViewPagerCallbackDispatcher bound to this activity.
        ViewPagerCallbackDispatcher onPageChangeCallback = new ViewPagerCallbackDispatcher(this, 1);
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        // Both controls use the same listener class; the index, 0 for the text and 1 for the
        // image, is what tells the two actions apart.
        OnBoardingClickListener textClickListener = new OnBoardingClickListener(this, 0);
        binding.actionText.setOnClickListener(textClickListener);
        TabbedBinding currentBinding = (TabbedBinding) getBinding();
        OnBoardingClickListener imageClickListener = new OnBoardingClickListener(this, 1);
        currentBinding.actionImage.setOnClickListener(imageClickListener);
        // The flag is read once here and passed as a boolean, so a later change in the ad config
        // does not reach this ad.
        boolean isAdsEnabled = AdConfigManager.instance.adConfig.isNativeFeatureEnabled();
        NativeAdConfig adData = new NativeAdConfig("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", null, isAdsEnabled, R.layout.layout_native_feature,
                "native_feature");
        ProcessLifecycleOwner adEvents = AdStore.processLifecycleOwner;
        // The controller gets the process-wide lifecycle owner rather than this activity's
        // lifecycle, so the events it listens to are not tied to this screen.
        NativeAdController ad = new NativeAdController(this, adEvents, adData);
        ad.visibility = HiddenVisibility.GONE;
        // The controller is stored in AdStore and configured before launchRequestAds runs, so code
        // reading AdStore.featureNativeAd finds it already set up; each run of initViews replaces
        // the stored one.
        AdStore.featureNativeAd = ad;
        ad.launchRequestAds();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout, as the
        // cast in the return assumes.
        View root = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // missingId always holds the ID of the view checked next, so when a lookup returns null,
        // control falls through to the end and the exception names that ID's resource.
        int missingId = 2131361928;
        FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131361928);
        // The labeled block lets a missing root view found after the shimmer checks jump past the
        // shimmer-child exception straight to the root exception at the end.
        lookup: {
            if (firstContainer != null) {
                missingId = 2131361987;
                if ((ImageView) ViewBindings.findChildViewById(root, 2131361987) != null) {
                    missingId = 2131362017;
                    TextView actionText = (TextView) ViewBindings.findChildViewById(root, 2131362017);
                    if (actionText != null) {
                        missingId = 2131362171;
                        FrameLayout secondContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362171);
                        if (secondContainer != null) {
                            missingId = 2131362217;
                            if ((ImageView) ViewBindings.findChildViewById(root, 2131362217) != null) {
                                missingId = 2131362553;
                                ImageView actionImage = (ImageView) ViewBindings.findChildViewById(root, 2131362553);
                                if (actionImage != null) {
                                    missingId = 2131362683;
                                    View shimmerRoot = ViewBindings.findChildViewById(root, 2131362683);
                                    if (shimmerRoot != null) {
                                        // missingChildId does for views inside the shimmer root
                                        // what missingId does for views in the root.
                                        int missingChildId = 2131361972;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(shimmerRoot, 2131361972) != null) {
                                            missingChildId = 2131362086;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(shimmerRoot, 2131362086) != null) {
                                                missingChildId = 2131362203;
                                                View firstPlaceholder = ViewBindings.findChildViewById(shimmerRoot, 2131362203);
                                                if (firstPlaceholder != null) {
                                                    missingChildId = 2131362477;
                                                    View secondPlaceholder = ViewBindings.findChildViewById(shimmerRoot, 2131362477);
                                                    if (secondPlaceholder != null) {
                                                        missingChildId = 2131362484;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(shimmerRoot, 2131362484) != null) {
                                                            missingChildId = 2131362617;
                                                            View thirdPlaceholder = ViewBindings.findChildViewById(shimmerRoot, 2131362617);
                                                            if (thirdPlaceholder != null) {
                                                                missingChildId = 2131362673;
                                                                View fourthPlaceholder = ViewBindings.findChildViewById(shimmerRoot, 2131362673);
                                                                if (fourthPlaceholder != null) {
                                                                    // The shimmer root is cast to ShimmerFrameLayout and
                                                                    // passed twice to ShimmerAdBinding, together with
                                                                    // the four placeholder views.
                                                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerRoot;
                                                                    ShimmerAdBinding shimmerBinding = new ShimmerAdBinding(shimmerLayout,
                                                                            firstPlaceholder, secondPlaceholder, thirdPlaceholder,
                                                                            fourthPlaceholder, shimmerLayout, 0);
                                                                    // From here on, lookups go back to the root rather
                                                                    // than to shimmerRoot.
                                                                    missingId = 2131362749;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root,
                                                                            2131362749);
                                                                    if (tabLayout != null) {
                                                                        missingId = 2131362842;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, 2131362842) != null) {
                                                                            missingId = 2131362857;
                                                                            if ((TextView) ViewBindings.findChildViewById(root, 2131362857) != null) {
                                                                                missingId = 2131362898;
                                                                                ViewPager2 onboardingViewPager = (ViewPager2) ViewBindings.findChildViewById(root,
                                                                                        2131362898);
                                                                                if (onboardingViewPager != null) {
                                                                                    // A binding is returned only when every lookup has
                                                                                    // succeeded; the two ImageViews and two TextViews
                                                                                    // checked only for presence are not part of it.
                                                                                    return new TabbedBinding(
                                                                                            (ConstraintLayout) root,
                                                                                            firstContainer,
                                                                                            actionText,
                                                                                            secondContainer,
                                                                                            actionImage,
                                                                                            shimmerBinding,
                                                                                            tabLayout,
                                                                                            onboardingViewPager);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when the tab layout, one of the two
                                                                    // TextViews or the pager is missing; missingId still
                                                                    // names that view.
                                                                    break lookup;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only when a view inside the shimmer root is
                                        // missing; the name is resolved through the shimmer root's
                                        // resources.
                                        String childResourceName = shimmerRoot.getResources().getResourceName(missingChildId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(childResourceName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the tab layout lookup returns null, missingId is 2131362749 here, and
        // that resource's name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
     * inside the lock stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager getComponents() {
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
     * The first call gets the view model through the producers given in the constructor; later
     * calls return the cached instance.
     */
    public final OnBoardingViewModel getViewModel() {
        return (OnBoardingViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object generatedComponent() {
        return getComponents().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models built by the lazy above get the extra
        // construction support that DefaultViewModelFactories adds.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component holder is only set up when the application itself implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandle = getComponents().getSavedStateHandleHolder();
            this.stateHolder = savedStateHandle;
            // Attaches this activity's creation extras to the holder, only when isInvalid() reports it
            // needs them.
            if (savedStateHandle.isInvalid()) {
                this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after super.onDestroy, and only if onCreate set it, which happens
        // only when the application implements GeneratedComponentManager.
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void setupPresenters() {
        // Loading runs in the view model's scope, so it outlives configuration changes of this
        // activity and is cancelled when the view model is cleared.
        OnBoardingViewModel viewModel = getViewModel();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadItemsBlock(viewModel, null));
    }

    @Override
    public final void setupListeners() {
        // Each value from stepFlow goes to OnBoardingCollector, which holds this activity; because
        // it is a StateFlow, the current step is delivered again each time collection restarts on
        // reaching STARTED.
        StateFlow stepFlow = getViewModel().stepFlow;
        OnBoardingCollector collector = new OnBoardingCollector(this, null);
        Flow watcher = FlowKt.onEach(stepFlow, collector);
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Flow lifecycleFlow = FlowExtKt.flowWithLifecycle(watcher, lifecycle, androidx.lifecycle.Lifecycle.State.STARTED);
        // Collect the step flow only while the lifecycle is active
        FlowKt.launchIn(lifecycleFlow, LifecycleOwnerKt.getLifecycleScope(this));
    }
}
