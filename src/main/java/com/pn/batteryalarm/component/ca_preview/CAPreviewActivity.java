/*
 * Shows a preview of the currently selected charging animation theme, together with a live battery
 * percentage, a banner ad, a toolbar and a prompt for the overlay permission. createViewBinding
 * inflates the layout and resolves each required child into a SplashScreenBinding. initViews reads
 * that binding back through getBinding() to load the theme images, color the text, set a first
 * battery reading and start three looping view animations. onCreate runs super.onCreate through
 * initSavedStateHandleHolder before it registers batteryReceiver for battery-change broadcasts,
 * and onDestroy unregisters the receiver after it releases the holder. onResume posts
 * updateRunnable to the main-thread handler, and onPause removes any pending post of it.
 */
package com.pn.batteryalarm.component.ca_preview;

import app.listeners.ActivityInjector;

import app.permissions.DebouncedClickListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import permissions.PermissionHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import receivers.AppEventReceiver;
import com.pn.batteryalarm.R;

import app.ui.layout.SplashScreenBinding;
import databinding.PreviewBinding;


import toolbar.ToolbarBinding;

import app.ui3.BaseActivity;

import app.preview.ui.PreviewFlagSetter;
import app.listeners.ChargingAnimationAdapter;
import app.model.ChargingAnimationModel;
import app.ads.banner.BannerAdConfig;
import app.ads.banner.BannerAdController;
import ads.AdStore;
import adconfig.AdConfigManager;
import state.AnimationState;
import app.preview.ui.PreviewClickListener;

/**
 * Implements GeneratedComponentManager so Hilt can reach the activity component through
 * generatedComponent(), which is served by the lazily built componentManager.
 */
public final class CAPreviewActivity extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;
    public final String tag = "CAPreviewActivity";
    /**
     * Its context is what initViews and onResume pass to Settings.canDrawOverlays.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper(this, 4);

    /**
     * Lives as long as the activity: it is registered in onCreate and unregistered in onDestroy.
     */
    public final AppEventReceiver batteryReceiver = new AppEventReceiver(this, 12);
     /**
      * Bound to the main looper, so anything posted here runs on the UI thread and may touch
      * views.
      */
     public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is posted in onResume and removed in onPause; removeCallbacks only matches
     * this exact object.
     */
    public final app.pelmelia.DispatchRunnable updateRunnable = new app.pelmelia.DispatchRunnable(this, 23);


    public prefs.AppPreferences spManager;

    /**
     * The listener is added in the constructor so it is already in place when the activity
     * dispatches context availability during onCreate.
     */
    public CAPreviewActivity() {
        // Registers a listener that runs once the context becomes available
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    @Override
    public final void initViews() {
        // Load banner ad
        FrameLayout adContainer = ((SplashScreenBinding) getBinding()).layoutBannerAds;
        // Whether banners are enabled comes from the shared AdConfigManager settings, not from
        // this activity.
        BannerAdConfig adConfig = new BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                AdConfigManager.instance.adConfig.isBannerEnabled(), "banner"
        );
        (AdStore.banner = new BannerAdController(this, this, adConfig)).attachView(adContainer);
        // AdStore.banner is a shared static field, so it is read back and null-checked before ads
        // are requested; attachView has already given the controller its container.
        BannerAdController adLoader = AdStore.banner;
        if (adLoader != null) {
            adLoader.requestAds();
        }
        SplashScreenBinding binding = (SplashScreenBinding) getBinding();
        // Set up click listener for the home button
        View homeButton = binding.btnHome;
        // A mutable long holder handed to the listener, which can keep a value in it from one
        // click to the next.
        Ref.LongRef clickRef = new Ref.LongRef();
        homeButton.setOnClickListener(new DebouncedClickListener(clickRef, homeButton, this, 4));


        PreviewClickListener onBackPress = new PreviewClickListener(this, 0);
        binding.adContainer.setOnClickListener(onBackPress);
        // The theme comes from the static AnimationState and is dereferenced without a null check,
        // so it must be set before this activity builds its views.
        ChargingAnimationModel theme = AnimationState.currentTheme;
        PreviewBinding previewLayout = binding.includePreview;
        ImageView ivChargingLine = previewLayout.ivChargingLine;
        // The image slots are filled as follows: insidePath goes to ivChargingLine, backgroundPath
        // to dividerLeft and circlePath to dividerRight.
        ChargingAnimationAdapter.loadImage(theme.insidePath, ivChargingLine);
        ImageView dividerLeft = previewLayout.dividerLeft;
        ChargingAnimationAdapter.loadImage(theme.backgroundPath, dividerLeft);
        ImageView dividerRight = previewLayout.dividerRight;
        ChargingAnimationAdapter.loadImage(theme.circlePath, dividerRight);
         // textColor holds a color resource id, not a color; ContextCompat.getColor resolves it,
         // and both text views end up with the same color.
         int textColorId = theme.textColor;
        int textColor = ContextCompat.getColor(this, textColorId);
        TextView tvBatteryLevel = previewLayout.tvBatteryLevel;
        tvBatteryLevel.setTextColor(textColor);
        int textColor1 = ContextCompat.getColor(this, textColorId);
        TextView tvSystemTime = previewLayout.tvSystemTime;
        tvSystemTime.setTextColor(textColor1);

        // With a null receiver, registerReceiver registers nothing and only returns the last
        // sticky battery broadcast, which gives an immediate reading before batteryReceiver
        // delivers updates.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Converts the raw level to a percentage with integer division, for example level 7 on
            // scale 8 gives 700 / 8 = 87, and a missing extra (-1) gives 0.
            int batteryPct = level != -1 && scale != -1 ? (level * 100 / scale) : 0;
            tvBatteryLevel.setText(batteryPct + "%");
            Log.d(tag, "Initial battery level set: " + batteryPct + "%");
        }

        // dividerRight turns forward over 10000 ms and ivChargingLine turns backward over 8000 ms,
        // so the two rotations drift out of step; ivBattery floats with a -50f offset over 1500
        // ms.
        anim.AnimationSpec rotateForwardAnimation = new anim.AnimationSpec(10000L, 14, 0f);
        animator.ViewAnimator.start(dividerRight, anim.AnimationType.ROTATE_FORWARD, rotateForwardAnimation);
        anim.AnimationSpec rotateBackwardAnimation = new anim.AnimationSpec(8000L, 14, 0f);
        animator.ViewAnimator.start(ivChargingLine, anim.AnimationType.ROTATE_BACKWARD, rotateBackwardAnimation);
        anim.AnimationSpec floatAnimation = new anim.AnimationSpec(1500L, 12, -50f);
        animator.ViewAnimator.start(previewLayout.ivBattery, anim.AnimationType.FLOAT_UP_DOWN, floatAnimation);

        // Ask for the overlay permission when it is not granted yet
        app.settings.OverlayPermissionDialog permissionDialog = new app.settings.OverlayPermissionDialog();
        // Both dialog outcomes are handled by PreviewFlagSetter instances created with different
        // integer arguments.
        permissionDialog.onConfirm = new PreviewFlagSetter(this, 0);
        permissionDialog.onCancel = new PreviewFlagSetter(this, 1);
        // The dialog is shown only while drawing over other apps is not allowed; otherwise it is
        // built but never shown.
        if (!Settings.canDrawOverlays(this.permissionHelper.context)) {
            permissionDialog.show(getSupportFragmentManager(), "OverlayPermissionDialog");
        }
        // The shared toolbar layout is reused: the back button gets a listener, the title is set
        // and the action view is hidden.
        ToolbarBinding topBar = ((SplashScreenBinding) getBinding()).layoutTop;
        topBar.btnBack.setOnClickListener(new PreviewClickListener(this, 1));
        topBar.tvTitle.setText(R.string.ca);
        topBar.actionView.setVisibility(View.GONE);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // Inflated with no parent and without attaching, so the returned root becomes the binding
        // root that BaseActivity receives.
        View v = getLayoutInflater().inflate(R.layout.activity_ca_preview, null, false);
        // i always holds the id of the lookup in progress, so a failure names the missing view;
        // for example, if btn_home is absent, i is R.id.btn_home when the exception is built.
        int i = R.id.ad_container;
        ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.ad_container);
        if (adContainer != null) {
            i = R.id.btn_home;
            TextView homeButton = (TextView) ViewBindings.findChildViewById(v, R.id.btn_home);
            if (homeButton != null) {
                i = R.id.include_preview;
                View previewView = ViewBindings.findChildViewById(v, R.id.include_preview);
                if (previewView != null) {
                    PreviewBinding previewBinding = PreviewBinding.bind(previewView);
                    i = R.id.layout_banner_ads;
                    FrameLayout bannerAds = (FrameLayout) ViewBindings.findChildViewById(v, R.id.layout_banner_ads);
                    if (bannerAds != null) {
                        // The inflated root is itself the ConstraintLayout, so it is cast rather
                        // than looked up.
                        ConstraintLayout root = (ConstraintLayout) v;
                        i = R.id.layout_top;
                        View topView = ViewBindings.findChildViewById(v, R.id.layout_top);
                        if (topView != null) {
                            ToolbarBinding topBinding = ToolbarBinding.bind(topView);
                            return new SplashScreenBinding(root, adContainer, homeButton, previewBinding, bannerAds, topBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i is put into the
        // exception message.
        String name = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * volatile so that a manager created under the lock is fully visible to threads that read it
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    // Lazily creates the component manager, guarded by the lock
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips synchronization once the manager exists, and the
        // second test stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so view models obtained here can
        // receive Hilt injections.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public final void initSavedStateHandleHolder(Bundle bundle) {
        // super.onCreate must run before the component manager is used. The holder is set only
        // when the application implements GeneratedComponentManager. Otherwise savedStateHandleHolder stays null.
        super.onCreate(bundle);
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Creation extras are attached only when isInvalid() reports true for the holder.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Runs super.onDestroy first, then clears the holder; the null check covers applications for
     * which the holder was never set.
     */
    public final void releaseSavedStateHandleHolder() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because initSavedStateHandleHolder is what calls super.onCreate.
        initSavedStateHandleHolder(savedInstanceState);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        try {
            // From API 34, receivers registered at runtime must declare an export flag;
            // RECEIVER_NOT_EXPORTED limits delivery to the system and this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(batteryReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, filter);
            }
            Log.d(tag, "Battery receiver registered");
        } catch (Exception e) {
            Log.e(tag, "Failed to register battery receiver: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onDestroy() {
        releaseSavedStateHandleHolder();
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException for a receiver
            // that is not registered, for example after registration failed in onCreate.
            unregisterReceiver(batteryReceiver);
            Log.d(tag, "Battery receiver unregistered");
        } catch (Exception e) {
            Log.e(tag, "Failed to unregister battery receiver: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the queued update while the activity is not in the foreground; onResume posts it
        // again.
        handler.removeCallbacks(updateRunnable);
    }

    /**
     * Read and reset in onResume.
     */
    public boolean pendingCheck;

    @Override
    public final void onResume() {
        super.onResume();
        handler.post(updateRunnable);
        // Returns early when overlay drawing is allowed and no check is pending; in every other
        // case the flag is reset to false.
        if (Settings.canDrawOverlays(this.permissionHelper.context) && !pendingCheck) {
            return;
        }
        pendingCheck = false;
    }

    public static final int INITIAL_STATE = 0;
}
