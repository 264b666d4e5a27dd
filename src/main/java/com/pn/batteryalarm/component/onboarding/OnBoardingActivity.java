package com.pn.batteryalarm.component.onboarding;

import app.listeners.OnContextListener;

import app.tasks.TabConfigStrategy;

import screens.ItemAdapter;
import screens.LoadItemsBlock;
import screens.OnBoardingClickListener;
import screens.OnBoardingCollector;
import screens.OnBoardingLazyArgs;
import screens.OnBoardingViewModel;

import J7.s_2;

import K4.u0_2;

import databinding.ActivityOnBoardingBinding;

import P6.x_2;

import T7.A_2;

import ads.AdsManager;

import W7.B_2;
import W7.H_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.P;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.D_2;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.PageChangeCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import g0.a_2;

import java.util.ArrayList;

import layouts.ShimmerAdBinding;

import m4.m_2;

import adoptions.AdVisibility;

import base.BaseActivity;

import nativeads.NativeAdConfig;
import nativeads.NativeAdLoader;

import r0.c_2;

/**
 * Onboarding screen: a pager of steps with a tab indicator, two action controls and a native ad
 * slot. Implements r7.b_2 so b() can hand out its lazily built component holder.
 */
public final class OnBoardingActivity extends BaseActivity implements r7.b_2 {
    public static final int $stable;
    public a_2 stateHolder;
    /**
     * Volatile so the double-checked creation in getComponents() publishes a fully built holder to
     * other threads.
     */
    public volatile p7.b_2 components;
    public final Object componentsLock = new Object();
    public boolean injected = false;
    public final ItemAdapter adapter;
    public final x_2 viewModelLazy;

    static {
        $stable = 0;
    }

    public OnBoardingActivity() {
        p(new OnContextListener(this, 3));
        adapter = new ItemAdapter();
        OnBoardingLazyArgs factoryProducer = new OnBoardingLazyArgs(this, 0);
        // The view model is resolved lazily on the first getViewModel() call, so the three
        // OnBoardingLazyArgs producers are not invoked while the activity is being constructed.
        viewModelLazy = new x_2(s_2.a(OnBoardingViewModel.class), new OnBoardingLazyArgs(this, 1), factoryProducer,
                new OnBoardingLazyArgs(this, 2));
    }

    @Override
    public final void initViews() {
        ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) getBinding();
        prepareScreen();
        ViewPager2 viewPager2 = binding.viewPager;
        viewPager2.setAdapter(adapter);
        ((ActivityOnBoardingBinding) getBinding()).viewPager.setUserInputEnabled(false);
        TabConfigStrategy tabConfigStrategy = new TabConfigStrategy(23);
        TabLayout tabLayout = binding.tabLayout;
        D0.t_2 mediator = new D0.t_2(tabLayout, viewPager2, tabConfigStrategy);
        // Each mediator may be attached only once; a second attach would add duplicate callbacks
        // to the pager and tab layout.
        if (mediator.b) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The pager needs its adapter before this point, which is why setAdapter runs above; the
        // adapter is also kept in mediator.e for the observer below.
        if ((mediator.e = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.b = true;
        m_2 tabLayoutOnPageChangeCallback = new m_2(tabLayout);
        ((ArrayList) viewPager2.c.b).add(tabLayoutOnPageChangeCallback);
        m4.l onTabSelectedListener = new m4.l(viewPager2, 1);
        ArrayList selectedListeners = tabLayout.K;
        // The contains check stops the same selection listener from being added twice.
        if (!selectedListeners.contains(onTabSelectedListener)) {
            selectedListeners.add(onTabSelectedListener);
        }
        X0.b_2 pagerAdapterObserver = new X0.b_2(mediator, 2);
        ((D_2) mediator.e).registerAdapterDataObserver(pagerAdapterObserver);
        // Builds the initial tabs from the adapter, then line 115 moves the indicator to the
        // current page.
        mediator.h();
        tabLayout.l(viewPager2.getCurrentItem(), 0.0F, true, true, true);
        // Registered after the mediator, so on each page change the tab callback runs before this
        // screen's own callback.
        PageChangeCallback onPageChangeCallback = new PageChangeCallback(this, 1);
        ((ArrayList) viewPager2.c.b).add(onPageChangeCallback);
        OnBoardingClickListener textClickListener = new OnBoardingClickListener(this, 0);
        binding.actionText.setOnClickListener(textClickListener);
        ActivityOnBoardingBinding currentBinding = (ActivityOnBoardingBinding) getBinding();
        OnBoardingClickListener imageClickListener = new OnBoardingClickListener(this, 1);
        currentBinding.actionImage.setOnClickListener(imageClickListener);
        boolean isAdsEnabled = AdsManager.nativeConfig.isEnabled();
        // The ad's enabled flag is read from the global native config each time the views are set
        // up. The layout id and the "native_feature" tag go with this placement.
        NativeAdConfig adData = new NativeAdConfig("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", null, isAdsEnabled, 2131558513,
                "native_feature");
        P adEvents = AdsManager.adEvents;
        NativeAdLoader ad = new NativeAdLoader(this, adEvents, adData);
        // If loading fails, the ad area is hidden entirely (GONE) rather than left as an empty
        // gap.
        ad.failVisibility = AdVisibility.GONE;
        // Stored in a global slot, so any loader stored earlier is replaced.
        AdsManager.nativeLoader = ad;
        ad.load();
    }

    @Override
    public final V0.a_2 inflateBinding() {
        // Inflated without a parent; the binding's root is the ConstraintLayout returned at the
        // end.
        View root = getLayoutInflater().inflate(2131558434, null, false);
        // missingId always holds the id of the view being looked up, so the error names the first
        // required view that is absent.
        int missingId = 2131361928;
        FrameLayout firstContainer = (FrameLayout) u0_2.l(2131361928, root);
        lookup: {
            if (firstContainer != null) {
                missingId = 2131361987;
                if ((ImageView) u0_2.l(2131361987, root) != null) {
                    missingId = 2131362017;
                    TextView actionText = (TextView) u0_2.l(2131362017, root);
                    if (actionText != null) {
                        missingId = 2131362171;
                        FrameLayout secondContainer = (FrameLayout) u0_2.l(2131362171, root);
                        if (secondContainer != null) {
                            missingId = 2131362217;
                            if ((ImageView) u0_2.l(2131362217, root) != null) {
                                missingId = 2131362553;
                                ImageView actionImage = (ImageView) u0_2.l(2131362553, root);
                                if (actionImage != null) {
                                    missingId = 2131362683;
                                    View shimmerRoot = u0_2.l(2131362683, root);
                                    if (shimmerRoot != null) {
                                        // Views inside the shimmer placeholder are looked up under
                                        // shimmerRoot and tracked in their own id variable,
                                        // because the error message must resolve that name through
                                        // shimmerRoot's resources.
                                        int missingChildId = 2131361972;
                                        if ((ConstraintLayout) u0_2.l(2131361972, shimmerRoot) != null) {
                                            missingChildId = 2131362086;
                                            if ((AppCompatTextView) u0_2.l(2131362086, shimmerRoot) != null) {
                                                missingChildId = 2131362203;
                                                View firstPlaceholder = u0_2.l(2131362203, shimmerRoot);
                                                if (firstPlaceholder != null) {
                                                    missingChildId = 2131362477;
                                                    View secondPlaceholder = u0_2.l(2131362477, shimmerRoot);
                                                    if (secondPlaceholder != null) {
                                                        missingChildId = 2131362484;
                                                        if ((ConstraintLayout) u0_2.l(2131362484, shimmerRoot) != null) {
                                                            missingChildId = 2131362617;
                                                            View thirdPlaceholder = u0_2.l(2131362617, shimmerRoot);
                                                            if (thirdPlaceholder != null) {
                                                                missingChildId = 2131362673;
                                                                View fourthPlaceholder = u0_2.l(2131362673, shimmerRoot);
                                                                if (fourthPlaceholder != null) {
                                                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerRoot;
                                                                    ShimmerAdBinding shimmerBinding = new ShimmerAdBinding(shimmerLayout,
                                                                            firstPlaceholder, secondPlaceholder, thirdPlaceholder,
                                                                            fourthPlaceholder, shimmerLayout, 0);
                                                                    missingId = 2131362749;
                                                                    TabLayout tabLayout = (TabLayout) u0_2.l(2131362749,
                                                                            root);
                                                                    if (tabLayout != null) {
                                                                        missingId = 2131362842;
                                                                        if ((TextView) u0_2.l(2131362842, root) != null) {
                                                                            missingId = 2131362857;
                                                                            if ((TextView) u0_2.l(2131362857, root) != null) {
                                                                                missingId = 2131362898;
                                                                                ViewPager2 onboardingViewPager = (ViewPager2) u0_2.l(2131362898,
                                                                                        root);
                                                                                if (onboardingViewPager != null) {
                                                                                    return new ActivityOnBoardingBinding(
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
                                                                    // Reached when a view after the shimmer block is
                                                                    // missing; control jumps out to the error that uses
                                                                    // missingId, which names that view.
                                                                    break lookup;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Thrown when a child of the shimmer placeholder is
                                        // missing.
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
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Double-checked lazy creation: the unsynchronized check avoids taking the lock once the
     * holder exists, and the check inside the lock stops two threads from both creating it.
     */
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

    public final OnBoardingViewModel getViewModel() {
        return (OnBoardingViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object b() {
        return getComponents().b();
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models built by the lazy above get the extra
        // construction support that H2.j_2.h adds.
        return H2.j_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component holder is only set up when the application itself implements r7.b_2.
        if (getApplication() instanceof r7.b_2) {
            a_2 savedStateHandle = getComponents().c();
            this.stateHolder = savedStateHandle;
            // Attaches this activity's creation extras to the holder, only when k() reports it
            // needs them.
            if (savedStateHandle.k()) {
                this.stateHolder.b = (c_2) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        a_2 holder = this.stateHolder;
        if (holder != null) {
            // Clears the extras reference on destroy so the holder does not keep this activity's
            // data after it is gone.
            holder.b = null;
        }
    }

    @Override
    public final void loadData() {
        OnBoardingViewModel viewModel = getViewModel();
        // Started in the view model's scope, so loading continues across configuration changes and
        // is cancelled with the view model.
        A_2.q(c0_2.h(viewModel), null, new LoadItemsBlock(viewModel, null), 3);
    }

    @Override
    public final void observeViewModel() {
        W7.D_2 lastStep = getViewModel().stepFlow;
        OnBoardingCollector collector = new OnBoardingCollector(this, null);
        B_2 watcher = new B_2(lastStep, collector);
        androidx.lifecycle.B_2 lifecycle = this.a_4;
        J7.l.f(lifecycle, "lifecycle");
        androidx.lifecycle.k lifecycleBlock = new androidx.lifecycle.k(lifecycle, watcher, null);
        // Collect the step flow only while the lifecycle is active
        H_2.h(new W7.c_2(lifecycleBlock, y7.k.a, -2, V7.a_2.SUSPEND), c0_2.f(this));
    }
}
