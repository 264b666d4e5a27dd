/*
 * Coroutine body that performs app-wide SDK setup: a WebView data directory for secondary
 * processes, the FirebaseTrackingManager singleton, Google Mobile Ads when configured, Adjust with
 * its listeners and lifecycle hooks, and privacy flags for the AppLovin, Vungle and MBridge SDKs.
 * It runs straight through without suspending and ends by invoking an optional completion function
 * held by the InstanceFactory. AdManager's load methods throw until this has set
 * FirebaseTrackingManager.instance.
 */
package app.ads2;

import sdk.SdkConfig;

import kotlin.ResultKt;

import kotlin.Unit;

import app.di.InstanceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.pn.batteryalarm.App;
import com.vungle.ads.VunglePrivacySettings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import tracking.FirebaseTrackingManager;

public final class AppInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstanceFactory callback;
    public final SdkConfig adConfig;
    public final App app;
    public final AdManager adManager;

    /**
     * Two configs are kept apart: adManager.adConfig chooses the ad network, while the adConfig
     * passed here supplies the test device ids and the Adjust environment.
     */
    public AppInitializer(App app, AdManager adManager, SdkConfig adConfig, InstanceFactory instanceFactory, Continuation continuation) {
        super(2, continuation);
        this.app = app;
        this.adManager = adManager;
        this.adConfig = adConfig;
        this.callback = instanceFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AppInitializer(app, adManager, this.adConfig, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy and runs it to completion; the value from invokeSuspend is discarded
        // and Unit is returned.
        AppInitializer initializer = (AppInitializer) create((CoroutineScope) scope, (Continuation) completion);
        Unit initUnit = Unit.INSTANCE;
        initializer.invokeSuspend(initUnit);
        return initUnit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // From API 28, each process that uses WebView needs its own data directory. Any process
        // whose name differs from the package name, such as "pkg:remote", therefore gets that name
        // as its suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(this.app.getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // A failure here is swallowed and leaves instance null, so later ad loads throw
        // IllegalStateException.
        try {
            Object lock = FirebaseTrackingManager.lock;

            // Double-checked creation under FirebaseTrackingManager.lock, so concurrent
            // initializers build at most one manager; the outer check skips the lock once the
            // manager exists.
            if (FirebaseTrackingManager.instance == null) {
                synchronized (lock) {
                    if (FirebaseTrackingManager.instance == null) {
                        FirebaseTrackingManager manager = new FirebaseTrackingManager();
                        FirebaseAnalytics tracker = FirebaseAnalytics.getInstance(app);
                        manager.analytics = tracker;
                        FirebaseTrackingManager.instance = manager;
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

        AdManager adManager = this.adManager;
        SdkConfig managerConfig = adManager.adConfig;
        // An unset adConfig throws here, after Firebase is ready but before any ad or Adjust
        // setup.
        if (managerConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afAdConfig");
            throw null;
        }
        if (managerConfig.adNetwork == 0) {
            MobileAds.initialize(this.app, new AdMobInitListener(adManager));

            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(this.adConfig.testDeviceIds).build());
        }
        String env = this.adConfig.environment.enabled ? "production" : "sandbox";
        final AdjustConfig adjustConfig = new AdjustConfig(this.app, "YOUR_ADJUST_APP_TOKEN", env);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        adjustConfig.setOnAttributionChangedListener(new AdjustListener(adManager));
        adjustConfig.setOnEventTrackingSucceededListener(new AdjustListener(adManager));
        adjustConfig.setOnEventTrackingFailedListener(new AdjustListener(adManager));
        adjustConfig.setOnSessionTrackingSucceededListener(new AdjustListener(adManager));
        adjustConfig.setOnSessionTrackingFailedListener(new AdjustListener(adManager));
        // Registered before Adjust.initSdk so that pause and resume calls from later activities
        // reach Adjust.
        this.app.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        Adjust.initSdk(adjustConfig);

        AppLovinPrivacySettings.setDoNotSell(true, this.app);
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(true);
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this.app, 1);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);

        InstanceFactory callback = this.callback;
        Log.d("AppOpenDebug", "Admob initialized successfully");
        // callback.module is cast to a zero-argument function and invoked after all setup; a null
        // module skips it.
        Function0 onComplete = (Function0) callback.module;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
