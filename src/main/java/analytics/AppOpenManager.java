/*
 * Decides when to show an app-open ad as activities move through their lifecycle, and owns the
 * listener list that AdEventForwarder reads. The constructor registers the manager as a lifecycle
 * observer and as activity lifecycle callbacks, then builds an AppOpenAdLoader from AppOpenConfig
 * with a kind-0 forwarder as its listener. Each created, started or stopped activity is matched by
 * simple class name against the excluded list to set isExcludedActivity. On start, unless a skip
 * applies, a coroutine in the owner's lifecycle scope shows a loaded ad, and pause may request a
 * new load.
 */
package analytics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ads.AdState;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.pn.batteryalarm.App;

import loading.LoadingDialog;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final App application;
    public final LifecycleOwner lifecycleOwner;
    public final String logTag;

    /**
     * Loading dialog closed through dismissDialog, and null when none is open.
     */
    public LoadingDialog dialog;
    public boolean isExcludedActivity;
    /**
     * When true, every paused activity triggers a load on the shared loader with the application
     * as context.
     */
    public boolean shouldShowOnPause;
    /**
     * Makes the next onActivityStarted clear this flag and return right after logging, so exactly
     * one start is skipped.
     */
    public boolean skipNextStart;

    /**
     * Copy-on-write, so forwarding can iterate while listeners are added or removed without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    public final AppOpenAdLoader adLoader;

    public final boolean enabled;

    public final AppOpenConfig config;

    public AppOpenManager(App app, LifecycleOwner lifecycleOwner, AppOpenConfig appOpenConfig) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.application = app;
        this.lifecycleOwner = lifecycleOwner;
        this.config = appOpenConfig;
        this.listeners = new CopyOnWriteArrayList();
        this.logTag = Reflection.getOrCreateKotlinClass(AppOpenManager.class).getSimpleName();
        this.enabled = true;
        lifecycleOwner.getLifecycle().addObserver(this);
        AppOpenAdLoader adLoader = new AppOpenAdLoader();
        // The loader starts with an empty id and then receives the config's id, which is
        // null-checked before assignment.
        adLoader.adUnitId = "";
        this.adLoader = adLoader;
        String adUnitId = appOpenConfig.adUnitId;
        Intrinsics.checkNotNullParameter(adUnitId, "id");
        adLoader.adUnitId = adUnitId;
        adLoader.config = appOpenConfig;
        adLoader.listener = new AdEventForwarder(this, 0);
        app.registerActivityLifecycleCallbacks(this);
    }

    public static final void dismissDialog(AppOpenManager appOpenManager) {
        // Calling getClass throws on a null manager before any other work.
        appOpenManager.getClass();
        try {
            LoadingDialog adDialog = appOpenManager.dialog;
            if (adDialog != null) {
                adDialog.dismiss();
            }
            // dialog is set to null on both paths, so a failing dismiss still drops the reference.
            // The exception is printed, not rethrown.
            appOpenManager.dialog = null;
        } catch (Exception e) {
            appOpenManager.dialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!this.enabled) {
            return;
        }
        // The first matching entry decides the flag; with no match the last entry clears it. An
        // empty list leaves the previous value.
        Iterator it = this.config.excludedActivities.iterator();
        while (it.hasNext()) {
            // Matching is by simple name only, so two classes with the same simple name in
            // different packages both match.
            if (((Class) it.next()).getSimpleName().equals(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName())) {
                this.isExcludedActivity = true;
                break;
            } else {
                this.isExcludedActivity = false;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        if (this.shouldShowOnPause) {
            AppOpenAdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                // The load uses the application, not the paused activity, as its context.
                adLoader.loadAd(this.application);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.enabled) {
            String message = "onActivityStarted: " + Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
            Log.e(this.logTag, message);
            if (this.skipNextStart) {
                this.skipNextStart = false;
                return;
            }
            Iterator it = this.config.excludedActivities.iterator();
            while (it.hasNext()) {
                if (((Class) it.next()).getSimpleName().equals(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName())) {
                    this.isExcludedActivity = true;
                    break;
                } else {
                    this.isExcludedActivity = false;
                }
            }
            boolean skipNext = AdState.skipNextOpenAd;
            // a pending skip flag is consumed once instead of showing the ad
            if (skipNext && !this.isExcludedActivity) {
                AdState.skipNextOpenAd = false;
            } else if (!this.isExcludedActivity && !AdState.disableOpenAd && !skipNext && this.enabled) {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                // Only the CREATED state of the observed owner passes, so STARTED or RESUMED
                // states skip the show.
                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                    AppOpenAdLoader adLoader = this.adLoader;
                    if (adLoader != null && adLoader.isAdAvailable()) {
                        // The show runs later in the owner's lifecycleScope, so it is cancelled if
                        // that lifecycle is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppOpenAdShowCoroutineKt.showAdIfAvailable(this, activity, continuation));
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!this.enabled) {
            return;
        }
        // Re-evaluates the flag with the same matching rules as onActivityCreated.
        Iterator it = this.config.excludedActivities.iterator();
        while (it.hasNext()) {
            if (((Class) it.next()).getSimpleName().equals(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName())) {
                this.isExcludedActivity = true;
                break;
            } else {
                this.isExcludedActivity = false;
            }
        }
    }

    /**
     * Applies any one-argument action to each listener in list order, the same loop that
     * AdEventForwarder writes out inline.
     */
    public static final void notifyListeners(AppOpenManager appOpenManager, Function1 function1) {
        Iterator it = appOpenManager.listeners.iterator();
        while (it.hasNext()) {
            function1.invoke(it.next());
        }
    }
}
