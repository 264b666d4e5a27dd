/*
 * Receives full-screen content events from the Google Mobile Ads SDK for an app-open ad, logs each
 * one as a tracking event and passes it on to an AdEventForwarder. On dismissal or show failure,
 * it also clears the loader's current ad and showing flag and asks the loader to load a new ad for
 * the same activity. Every callback needs FirebaseTrackingManager.instance to be set, and throws
 * IllegalStateException when it is null.
 */
package analytics;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

import tracking.FirebaseTrackingManager;

public final class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenAdLoader loader;

    public final AdEventForwarder listener;

    /**
     * Passed to loadAd when a replacement ad is requested after dismissal or show failure.
     */
    public final Activity activity;

    public AppOpenCallback(AppOpenAdLoader adLoader, AdEventForwarder adEventForwarder, Activity activity) {
        super();
        this.loader = adLoader;
        this.listener = adEventForwarder;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Click and impression are forwarded to the listener before the tracking check, so
        // listeners still hear of them even when a missing tracker then throws.
        super.onAdClicked();
        this.listener.onAdClicked();
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker != null) {
            tracker.logEvent(null, "ad_open_clicked");
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Tracking must be ready before any state changes; if it is missing, the throw leaves the
        // loader's ad and showing flag untouched.
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker != null) {
            tracker.logEvent(null, "ad_open_closed");
            // Clearing the shown ad and the showing flag must come before loadAd below, so the
            // loader starts a fresh request rather than seeing a busy or filled state.
            this.loader.ad = null;
            this.loader.isShowing = false;
            this.listener.onAdDismissed();
            Log.d(AppOpenAdLoader.logTag, "onAdDismissedFullScreenContent.");
            this.loader.loadAd(this.activity);
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker != null) {
            tracker.logEvent(null, "ad_open_show_failed");
            // Uses the same reset-then-reload order as dismissal, but listeners receive
            // onAdFailedToShow with the SDK's error.
            this.loader.ad = null;
            this.loader.isShowing = false;
            this.listener.onAdFailedToShow(adError);
            Log.d(AppOpenAdLoader.logTag, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            this.loader.loadAd(this.activity);
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.listener.onAdImpression();
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker != null) {
            tracker.logEvent(null, "ad_open_impression");
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Unlike dismissal and show failure, this callback leaves the loader's ad and showing flag
        // unchanged.
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker != null) {
            tracker.logEvent(null, "ad_open_open");
            this.listener.onAdShowed();
            Log.d(AppOpenAdLoader.logTag, "onAdShowedFullScreenContent.");
            return;
        }
        throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
    }
}
