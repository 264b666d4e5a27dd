/*
 * Tracks one interstitial placement for an Activity: whether ads may be shown, the last loaded ad,
 * a pending coroutine Job, a loading dialog and an AdSlotState. The constructor builds a default
 * request config and sets the starting state from isAdReady. load asks the shared AdManager
 * delegate for an ad and passes an InterstitialCallbackAdapter, so the load result writes loadedAd
 * and state back into this object. InterstitialListenerWrapper type 0 calls cancelJob and
 * dismissDialog when an ad closes, is dismissed or fails to show, and calls load again on close.
 */
package app.ads.interstitial;

import app.ads.AdListenerAdapter;
import app.ads.AdRequestConfig;
import app.ads2.AdManager;
import app.ads2.AdsServiceHolder;
import app.ads.helper.AdUtils;
import loading.LoadingDialog;

import state.AdSlotState;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Reflection;


import models.InterstitialAdHolder;

import util.InterstitialAdManagerStore;

import android.app.Activity;

import java.util.LinkedHashMap;

public final class InterstitialAdManager {

    /**
     * Simple class name read through Kotlin reflection, so it stays in step with the class name.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(InterstitialAdManager.class).getSimpleName();
    public static final InterstitialAdManagerStore store;
    public static final LinkedHashMap cache;

    static {
        // Shared across all instances; 7 is the store's kind.
        store = new InterstitialAdManagerStore(7);
        cache = new LinkedHashMap();
    }

    /**
     * Fixed at construction; used both for the ad-permission check and as the context of each load
     * request.
     */
    public final Activity activity;
    /**
     * isAdReady reads its canShowAds flag, so swapping in a config with that flag false blocks
     * further loads.
     */
    public AdRequestConfig config;
    /**
     * Written by InterstitialCallbackAdapter.onAdLoaded; a later failed load leaves the previous
     * value in place.
     */
    public InterstitialAdHolder loadedAd;
    /**
     * Only cleared here, never assigned in this class; cancelJob cancels it before dropping the
     * reference.
     */
    public Job job;
    public LoadingDialog dialog;
    public int retries;
    /**
     * Each change goes through setState.
     */
    public AdSlotState state;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        config = new AdRequestConfig("", "inter", true, true);
        // Starts as IDLE when ads are allowed and as UNAVAILABLE otherwise; no request is sent
        // until load is called.
        this.state = isAdReady() ? AdSlotState.IDLE : AdSlotState.UNAVAILABLE;
    }

    /**
     * Both gates must pass: for example, config.canShowAds true with AdUtils.canShowAds false
     * gives false.
     */
    public final boolean isAdReady() {
        Activity activity = this.activity;
        new AdUtils(activity);
        boolean canShow = AdUtils.canShowAds(activity);
        return config.canShowAds && canShow;
    }

    /**
     * Requests this placement's ad when isAdReady allows it; the load callback
     * (InterstitialCallbackAdapter, through AdListenerAdapter kind 2) keeps it and sets LOADED.
     */
    public final void load() {
        // When not ready, nothing is requested and state is left unchanged rather than set to
        // UNAVAILABLE.
        if (isAdReady()) {
            setState(state, AdSlotState.LOADING);
            ((AdManager) AdsServiceHolder.getDelegate()).loadInterstitialAd(activity, config.unitId, config.placement,
                    new AdListenerAdapter(new InterstitialCallbackAdapter(this, null, 0), 2));
        }
    }

    /**
     * Can be called with no job: it cancels only when one exists and always leaves the field null.
     */
    public final void cancelJob() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }

    public final void dismissDialog() {
        try {
            LoadingDialog dialog = this.dialog;
            Activity ownerActivity = null;
            if (dialog != null) {
                ownerActivity = dialog.getOwnerActivity();
            }
            // The dialog is dismissed and cleared only while its owner activity exists, is not
            // destroyed and still has a window manager; otherwise the reference is kept.
            if (ownerActivity != null && !ownerActivity.isDestroyed() && ownerActivity.getWindowManager() != null) {
                LoadingDialog currentDialog = this.dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The receiver is only null-checked and never compared, so any state can replace any other,
     * for example LOADED back to LOADING.
     */
    public final void setState(AdSlotState receiver, AdSlotState newState) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        this.state = newState;
    }

}
