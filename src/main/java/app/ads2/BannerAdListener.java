/*
 * Wraps a caller's BannerCallback: each event goes to the delegate first, then an analytics event
 * is logged through FirebaseTrackingManager. On load, a PaidEventRecorder is also attached to the
 * banner view. AdManager creates one per banner request, and its own error path also reports
 * through onAdFailedToLoad here.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

import listeners.BannerCallback;

import models.BannerAdHolder;

import paid.PaidEventRecorder;

import tracking.FirebaseTrackingManager;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener implements BannerCallback {
    public final BannerCallback delegate;
    public final String adPlacement;
    public final String adUnitId;

    public BannerAdListener(BannerCallback delegate, String adPlacement, String adUnitId) {
        this.delegate = delegate;
        this.adPlacement = adPlacement;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The delegate is called before the tracker check, so when tracking is missing the caller
        // still hears of the failure, and then the IllegalStateException propagates to whoever
        // invoked this callback.
        this.delegate.onAdFailedToLoad(loadAdError);
        FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
        if (firebaseTrackingManager != null) {
            firebaseTrackingManager.logEvent(null, "ad_banner_load_failed");
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }

    @Override
    public final void onAdLoaded(BannerAdHolder bannerAdHolder) {
        // bannerAdHolder must be non-null, since its adView is read below to attach the paid
        // listener.
        this.delegate.onAdLoaded(bannerAdHolder);

        FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
        if (firebaseTrackingManager != null) {
            firebaseTrackingManager.logEvent(null, "ad_banner_loaded");
            BaseAdView baseAdView = bannerAdHolder.adView;
            String adPlacement = this.adPlacement;
            String adUnitId = this.adUnitId;
            // Paid events for this view are recorded with the request's placement and ad unit id,
            // so ad revenue can be attributed per placement.
            PaidEventRecorder paidEventRecorder = new PaidEventRecorder(bannerAdHolder, adPlacement, adUnitId, 13);
            baseAdView.setOnPaidEventListener(paidEventRecorder);
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdClicked() {
        this.delegate.onAdClicked();
        FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
        if (firebaseTrackingManager != null) {
            // Each click and each impression logs its own event, ad_banner_clicked and
            // ad_banner_impression, after the delegate is told.
            firebaseTrackingManager.logEvent(null, "ad_banner_clicked");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }

    @Override
    public final void onAdImpression() {
        this.delegate.onAdImpression();
        FirebaseTrackingManager firebaseTrackingManager = FirebaseTrackingManager.instance;
        if (firebaseTrackingManager != null) {
            firebaseTrackingManager.logEvent(null, "ad_banner_impression");
        } else {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
    }
}
