/*
 * Decorates a NativeCallback with analytics: every callback forwards to the delegate first, then
 * logs an ad_native_* event through FirebaseTrackingManager. If the tracker is unset, it throws
 * IllegalStateException after the delegate call. On load it also attaches a PaidEventRecorder to
 * the NativeAd. AdManager.loadNativeAd builds one per request and hands it to the loader's ad
 * handler and listener adapter.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import listeners.NativeCallback;

import models.NativeAdHolder;

import paid.PaidEventRecorder;

import tracking.FirebaseTrackingManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeCallback {
    public final NativeCallback delegate;
    /**
     * Placement and unit id are not passed to the delegate; they only label paid events.
     */
    public final String adPlacement;
    public final String adUnitId;

    public NativeAdListener(NativeCallback delegate, String adPlacement, String adUnitId) {
        this.delegate = delegate;
        this.adPlacement = adPlacement;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.delegate.onAdFailedToLoad(loadAdError);
        FirebaseTrackingManager instance = FirebaseTrackingManager.instance;
        if (instance != null) {
            instance.logEvent(null, "ad_native_load_failed");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdLoaded(NativeAdHolder nativeAdHolder) {
        // The holder's nativeAd is read after the delegate runs, so a null holder or ad fails only
        // after the caller has received it.
        this.delegate.onAdLoaded(nativeAdHolder);
        FirebaseTrackingManager instance = FirebaseTrackingManager.instance;
        if (instance != null) {
            instance.logEvent(null, "ad_native_loaded");
            NativeAd nativeAd = nativeAdHolder.nativeAd;
            String adPlacement = this.adPlacement;
            String adUnitId = this.adUnitId;
            // Attached after the delegate call, so paid events for this ad are recorded with this
            // request's placement and unit id.
            PaidEventRecorder paidEventRecorder = new PaidEventRecorder(nativeAdHolder, adPlacement, adUnitId, 15);
            nativeAd.setOnPaidEventListener(paidEventRecorder);
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdClicked() {
        this.delegate.onAdClicked();
        FirebaseTrackingManager instance = FirebaseTrackingManager.instance;
        if (instance != null) {
            instance.logEvent(null, "ad_native_clicked");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Unlike BannerAdListener, this also covers show failures, logged as ad_native_show_fail.
        this.delegate.onAdFailedToShow(adError);
        FirebaseTrackingManager instance = FirebaseTrackingManager.instance;
        if (instance != null) {
            instance.logEvent(null, "ad_native_show_fail");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are counted separately from loads, so an ad that loads but is never shown
        // logs ad_native_loaded without ad_native_impression.
        this.delegate.onAdImpression();
        FirebaseTrackingManager instance = FirebaseTrackingManager.instance;
        if (instance != null) {
            instance.logEvent(null, "ad_native_impression");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }
}
