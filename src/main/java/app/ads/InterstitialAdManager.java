/*
 * Holds one screen's interstitial state: the loaded ad holder, a slot state flow, a lazily built
 * loading dialog, jobs for load, show and timeout, and the listeners to notify. Static helpers
 * take the manager explicitly. They dispatch an action to each listener, dismiss the dialog, and
 * launch the wait-then-show coroutine on the owner's lifecycle scope, so it stops when that
 * lifecycle is destroyed.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import listener.AdEventListener;

import models.InterstitialAdHolder;

import state.AdSlotState;

public final class InterstitialAdManager extends ads.AdsActivityHelper {

    /**
     * Simple class name from Kotlin reflection; AdListenerWrapper also logs under it.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(InterstitialAdManager.class).getSimpleName();

    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public final FlagAdConfig config;

    /**
     * The starting state depends on canRequestAds, which the base class answers during construction.
     */
    public final MutableStateFlow<AdSlotState> adState =
            StateFlowKt.MutableStateFlow(canRequestAds() ? AdSlotState.SKIPPABLE_IDLE : AdSlotState.IDLE);

    /**
     * dismissLoadingDialog calls getValue, so it builds the dialog if none exists yet.
     */
    public final Lazy loadingDialog =
            LazyKt.lazy(
                    new app.settings.ActionDispatcher(this, 3)
            );

    public Job loadJob;
    public Job showJob;
    public Job timeoutJob;

    public InterstitialAdHolder interstitialAd;
    public boolean minDelayPassed = false;

    /**
     * Copy-on-write, so forEachListener walks a snapshot, and adding or removing a listener
     * mid-dispatch raises no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<AdEventListener> callbacks = new CopyOnWriteArrayList<>();

    public InterstitialAdManager(
            Activity activity,
            LifecycleOwner lifecycleOwner,
            FlagAdConfig config
    ) {
        // Java requires super first, so the base class gets activity and lifecycleOwner before the
        // null checks run.
        super(activity, lifecycleOwner, config);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
    }

    public static final void dismissLoadingDialog(InterstitialAdManager manager) {
        Lazy lazyDialog = manager.loadingDialog;
        try {
            Activity ownerActivity = ((loading.LoadingDialog) lazyDialog.getValue()).getOwnerActivity();
            // The dialog is dismissed only while its owner activity exists, is not destroyed and
            // has a window manager; any exception is swallowed.
            if (ownerActivity != null && !ownerActivity.isDestroyed() && ownerActivity.getWindowManager() != null) {
                ((loading.LoadingDialog) lazyDialog.getValue()).dismiss();
            }
        } catch (Exception ignored) {
            // The dialog's window may already be gone.
        }
    }

    public static final void forEachListener(InterstitialAdManager manager, Function1<AdEventListener, Unit> action) {
        for (AdEventListener callback : manager.callbacks) {
            action.invoke(callback);
        }
    }

    public static final void launchWithActivity(InterstitialAdManager manager, Activity activity) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(manager.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, WaitResumedThenShowCoroutineKt.waitResumedThenShowCoroutine(manager, activity));
    }

    /**
     * Only timeoutJob is cancelled and cleared; loadJob and showJob are untouched, and a second
     * call does nothing.
     */
    public final void cancelPendingJob() {
        Job job = this.timeoutJob;
        if (job != null) {
            job.cancel(null);
        }
        this.timeoutJob = null;
    }
}
