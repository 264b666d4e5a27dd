package com.pn.batteryalarm.component.splash;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import ads.AdStore;

import app.ads.AdListenerAdapter;
import app.ads.AdLoadCoroutineKt;
import app.ads.FlagAdConfig;
import app.ads.InterstitialAdManager;
import app.listeners.ActivityInjector;
import app.nativead.NativeAdConfig;
import app.nativead.NativeAdController;
import app.ui3.BaseActivity;

import com.pn.batteryalarm.App;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.main.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import prefs.AppPreferences;

/**
 * The launcher screen. It starts the ad SDKs (App leaves that to this screen), then runs the
 * splash interstitial: a priority unit, then a fallback, shown after 5 s at the earliest and
 * 30 s at the latest. When the ad is closed, or there is none, it moves on: to the language
 * screen on a first run (whose native ads it requests ahead), to the main screen once a language
 * has been chosen.
 */
public final class SplashActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public AppPreferences spManager;
    public InterstitialAdManager interstitialAdManager;

    public SplashActivity() {
        super();
        // Injects spManager once the activity has its context (kind 6 is this screen).
        this.addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the lock is taken only while no manager exists, and one manager is
        // created at most.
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
    public final ViewBinding createViewBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // ViewBinding has the single method getRoot, so a lambda returning the inflated view
        // serves as the binding.
        return () -> view;
    }

    @Override
    public final void initViews() {
        InterstitialAdManager manager = new InterstitialAdManager(this, this, new FlagAdConfig(true));
        // Kind 3 (any kind past 2) is this screen: a closed or skipped ad moves it on.
        manager.callbacks.add(new AdListenerAdapter(this, 3));
        this.interstitialAdManager = manager;
        // The SDKs start on a background thread; the ad is requested on the main thread once
        // they are ready, and only while this screen's scope is alive.
        ((App) this.getApplication()).ads(() -> {
            this.runOnUiThread(() -> {
                // In the lifecycle scope, so the ad request is cancelled if the screen is
                // destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, AdLoadCoroutineKt.adLoadCoroutine(manager));
                // Called on the main thread, right after the splash ad request starts.
                preloadLanguageAds();
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * On a first run the language screen comes next: its two native ads (the one it opens with and
     * the one it shows once a language is picked) are requested now, so they are there for it.
     */
    public final void preloadLanguageAds() {
        // With a language already chosen the main screen comes next, so no language ads are
        // requested.
        if (this.spManager.getBoolean("KEY_SP_LANGUAGE_CHOSEN", false)) {
            return;
        }
        // Kept in AdStore and tied to the process lifecycle owner, so the ads outlive this screen
        // and the language screen can take them up.
        AdStore.languageNativeAd = new NativeAdController(this, AdStore.processLifecycleOwner, new NativeAdConfig(
                "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE", null, true, R.layout.layout_native_ad, "native_language"));
        AdStore.languageNativeAd.launchRequestAds();
        AdStore.languageSelectedNativeAd = new NativeAdController(this, AdStore.processLifecycleOwner, new NativeAdConfig(
                "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE_2", null, true, R.layout.layout_native_ad, "native_language_2"));
        AdStore.languageSelectedNativeAd.launchRequestAds();
    }

    /**
     * Opens the next screen and closes this one. A language chosen once (the main screen notes
     * that) leads to the main screen; otherwise the language screen opens as the first-run step.
     */
    public static final void goToNextScreen(SplashActivity activity) {
        AppPreferences preferences = activity.spManager;
        if (preferences == null) {
            // spManager is null only if injection has not run; this always throws.
            Intrinsics.throwUninitializedPropertyAccessException("spManager");
            throw null;
        }
        Intent intent;
        if (preferences.getBoolean("KEY_SP_LANGUAGE_CHOSEN", false)) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            // The extra tells the language screen that it was opened from the splash.
            intent = new Intent(activity, LanguageActivity.class).putExtra("KEY_INTENT_FROM_SPLASH", true);
        }
        activity.startActivity(intent);
        // Finished, so back on the next screen does not return to the splash.
        activity.finish();
    }
}
