package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.ads2.AdManager;
import app.ads2.AdsServiceHolder;

import binding.InterstitialShowCallback;

import common.AdFlags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import loading.LoadingDialog;

/**
 * Shows the in-app interstitial that manager holds, on activity: marks an ad as showing, opens
 * the loading dialog and hands the ad to AdManager with the manager's show callback
 * (InterstitialListenerWrapper type 0), which closes the dialog and goes on with callback's action.
 */
public final class InterstitialAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public final InterstitialShowCallback callback;

    public InterstitialAdCoroutine(InterstitialAdManager manager, Activity activity, LifecycleOwner lifecycleOwner,
            InterstitialShowCallback callback, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialAdCoroutine(this.manager, this.activity, this.lifecycleOwner, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        InterstitialAdManager manager = this.manager;
        // Set before the dialog and left true here. Nothing in this task clears it.
        AdFlags.isAdShowing = true;
        try {
            // Closes any earlier dialog before the new one replaces manager.dialog, so two are not
            // left open.
            manager.dismissDialog();
            manager.dialog = new LoadingDialog(this.activity);
            // If the constructor throws, manager.dialog keeps the dismissed old dialog. If show
            // throws, it holds the new, unshown one.
            manager.dialog.show();
        } catch (Exception e) {
            // The ad is still shown when the dialog cannot be.
            Log.e(InterstitialAdManager.TAG, "loading dialog: " + e.getMessage());
        }
        AdManager adManager = (AdManager) AdsServiceHolder.getDelegate();
        // Runs even when the dialog step failed. manager.loadedAd is read now, at show time, not
        // when the task was built.
        adManager.showInterstitialAd(this.activity, manager.loadedAd, new InterstitialListenerWrapper(0, this.callback, manager));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance is made per call, so the task can be launched more than once.
        return ((InterstitialAdCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
