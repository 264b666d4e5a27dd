package app.ads;

import J7.s_2;

import T7.A_2;
import T7.D_2;
import T7.m0_2;

import W7.H_2;
import W7.K;

import android.app.Activity;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.z_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one interstitial's load, show and timeout jobs tied to the lifecycle owner.
 */
public final class InterstitialAdManager extends adcore.BaseAdManager {

    public static final String TAG = s_2.a(InterstitialAdManager.class).c();

    public final Activity activity;
    public final z_2 lifecycleOwner;
    public final FlagAdConfig listener;

    /**
     * The starting state depends on isSkippable, which the base class reads during construction.
     */
    public final K adState =
            H_2.a(isSkippable() ? adstate.AdState.SKIPPABLE_IDLE : adstate.AdState.IDLE);

    public final u7.m_2 loadingDialog =
            u7.a_2.d(
                    new app.settings.ActionDispatcher(this, 3)
            );

    public D_2 loadJob;
    public D_2 showJob;
    public D_2 timeoutJob;

    public admodel.InterstitialResult interstitialAd;
    public boolean dialogShown = false;

    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();

    public InterstitialAdManager(
            Activity activity,
            z_2 lifecycleOwner,
            FlagAdConfig listener
    ) {
        super(activity, lifecycleOwner, listener);
        J7.l.f(activity, "activity");
        J7.l.f(lifecycleOwner, "lifecycleOwner");
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    /**
     * Dismisses only if the owning activity is alive and has a window manager; any failure while
     * dismissing is swallowed.
     */
    public static final void dismissLoadingDialog(InterstitialAdManager manager) {
        u7.m_2 lazyDialog = manager.loadingDialog;
        try {
            Activity ownerActivity = ((loading.LoadingDialog) lazyDialog.getValue()).getOwnerActivity();
            if (ownerActivity != null && !ownerActivity.isDestroyed() && ownerActivity.getWindowManager() != null) {
                ((loading.LoadingDialog) lazyDialog.getValue()).dismiss();
            }
        } catch (Exception ignored) {
            // The dialog's window may already be gone.
        }
    }

    /**
     * The copy-on-write list lets callbacks be added or removed while this loop runs without
     * raising errors.
     */
    public static final void forEachCallback(InterstitialAdManager manager, I7.l action) {
        for (Object callback : manager.callbacks) {
            action.invoke(callback);
        }
    }

    public static final void launchAdRequest(InterstitialAdManager manager, Activity activity) {
        // Launched in the lifecycle owner's scope, so the request is cancelled with it.
        A_2.q(c0_2.f(manager.lifecycleOwner), null, new AdRequestTask(manager, activity, null), 3);
    }

    public final void cancelTimeoutJob() {
        m0_2 job = this.timeoutJob;
        if (job != null) {
            // The job is cancelled before the field is cleared, so no stale handle remains;
            // calling this again is harmless.
            job.a(null);
        }
        this.timeoutJob = null;
    }
}
