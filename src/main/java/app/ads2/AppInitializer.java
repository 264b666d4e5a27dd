package app.ads2;

import config.AdConfig;

import continuations.Continuation2;

import coroutines.SuspendBlock;

import app.di.InstanceFactory;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import jvm.NullChecks;

import scopes.LaunchScope;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.internal.A_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.pn.batteryalarm.App;
import com.vungle.ads.S1_2;

import runtime.CoroutineResults;
import runtime.UnitValue;

import tracking.FirebaseTrackingManager;

/**
 * Coroutine body that sets up tracking and ad SDKs once; create and invoke follow the two-argument
 * suspend-lambda shape.
 */
public final class AppInitializer extends SuspendBlock implements TwoArgFunction {
    public final InstanceFactory callback;
    public final AdConfig adConfig;
    public final App app;
    public final AdManager adManager;

    public AppInitializer(App app, AdManager adManager, AdConfig adConfig, InstanceFactory instanceFactory, Continuation2 continuation) {
        super(2, continuation);
        this.app = app;
        this.adManager = adManager;
        this.adConfig = adConfig;
        this.callback = instanceFactory;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new AppInitializer(app, adManager, this.adConfig, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // Runs the body synchronously on a fresh copy and always returns Unit.
        AppInitializer initializer = (AppInitializer) create((LaunchScope) scope, (Continuation2) obj);
        UnitValue initUnit = UnitValue.INSTANCE;
        initializer.invokeSuspend(initUnit);
        return initUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        // From API 28 a WebView data directory may only be used by one process, so other processes
        // get their own suffix named by process.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!NullChecks.areEqual(this.app.getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Builds the tracking singleton with double-checked locking so it is made only once.
        try {
            A_2 lock = FirebaseTrackingManager.lock;
            App appInstance = app;

            if (FirebaseTrackingManager.instance == null) {
                synchronized (lock) {
                    if (FirebaseTrackingManager.instance == null) {
                        FirebaseTrackingManager fetcher = new FirebaseTrackingManager();
                        FirebaseAnalytics tracker = FirebaseAnalytics.getInstance(appInstance);
                        fetcher.analytics = tracker;
                        FirebaseTrackingManager.instance = fetcher;
                    }
                }
            }
        } catch (Exception ignored) {
            // Tracking setup failures are ignored
        }
        try {
            FirebaseTrackingManager.appTracker.attach(app);
        } catch (Exception ignored) {
            // Tracking setup failures are ignored
        }

        // Throws if the manager's config was never set, before any ad SDK starts.
        AdManager adManager = this.adManager;
        AdConfig managerConfig = adManager.adConfig;
        if (managerConfig == null) {
            NullChecks.throwUninitialized("afAdConfig");
            throw null;
        }
        // Network 0 starts AdMob; other values skip it but still run Adjust and the privacy
        // settings.
        if (managerConfig.adNetwork == 0) {
            MobileAds.initialize(this.app, new AdMobInitListener(adManager));

            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(this.adConfig.testDeviceIds).build());
        }
        AdManager adManager2 = this.adManager;

        App appObj = this.app;
        // Selects the Adjust environment from the config's production flag.
        String env = this.adConfig.environment.isProduction ? "production" : "sandbox";
        final AdjustConfig adjustConfig = new AdjustConfig(appObj, "YOUR_ADJUST_APP_TOKEN", env);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        adjustConfig.setOnAttributionChangedListener(new AdjustListener(adManager2));
        adjustConfig.setOnEventTrackingSucceededListener(new AdjustListener(adManager2));
        adjustConfig.setOnEventTrackingFailedListener(new AdjustListener(adManager2));
        adjustConfig.setOnSessionTrackingSucceededListener(new AdjustListener(adManager2));
        adjustConfig.setOnSessionTrackingFailedListener(new AdjustListener(adManager2));
        // Lifecycle callbacks are registered before initSdk so resume and pause reach Adjust from
        // the first activity.
        appObj.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        Adjust.initSdk(adjustConfig);

        App privacyApp = this.app;
        AppLovinPrivacySettings.setDoNotSell(true, privacyApp);
        S1_2.setGDPRStatus(true, "v1.0.0");
        S1_2.setCCPAStatus(true);
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(privacyApp, 1);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);

        InstanceFactory callback = this.callback;
        Log.d("AppOpenDebug", "Admob initialized successfully");
        // Runs the completion callback only if one was set; a null target is skipped.
        NoArgFunction instance = (NoArgFunction) callback.target;
        if (instance != null) {
            instance.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
