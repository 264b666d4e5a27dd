/*
 * Receives the outcome of an app-open ad load on behalf of an AppOpenAdLoader. Each outcome is
 * first logged as a tracking event. The loader's shared state (isLoading, and on success ad and
 * loadTime) is then updated, and the loader's optional AdEventForwarder is told. On success, a
 * MultiCallback of kind 0 is also registered as the ad's paid-event listener, so later revenue is
 * reported against the loader's current config.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import ads.AppOpenAdHolder;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import tracking.FirebaseTrackingManager;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdLoader loader;

    public AppOpenLoadListener(AppOpenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Throws if tracking isn't initialised, before isLoading is reset, which leaves the
        // loader marked as loading.
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker == null) {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
        tracker.logEvent(null, "ad_open_load_failed");

        // The forwarder is called only after isLoading is cleared, so it sees the loader as no
        // longer loading and gets the same error object the SDK passed in.
        this.loader.isLoading = false;
        AdEventForwarder forwarder = this.loader.listener;
        if (forwarder != null) {
            forwarder.onAdFailedToLoad(loadAdError);
        }

        Log.d(AppOpenAdLoader.logTag, "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");

        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker == null) {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
        tracker.logEvent(null, "ad_open_loaded");

        // The forwarder is told before the ad is stored, so a forwarder reading loader.ad
        // still sees the previous holder.
        AdEventForwarder forwarder = this.loader.listener;
        if (forwarder != null) {
            // The forwarder gets its own holder; the loader stores a second, separate holder
            // wrapping the same ad.
            AppOpenAdHolder result = new AppOpenAdHolder(ad);
            forwarder.onAdLoaded(result);
        }

        this.loader.ad = new AppOpenAdHolder(ad);
        this.loader.isLoading = false;
        // Epoch milliseconds, stamped in the same step that stores the ad.
        this.loader.loadTime = new Date().getTime();

        Log.e(AppOpenAdLoader.logTag, "onAdLoaded: ");

        try {
            // Kind 0, with the ad as first and the loader as second, selects the app-open branch
            // of MultiCallback.onPaidEvent, which reads loader.config at each paid event rather
            // than now.
            ad.setOnPaidEventListener(new MultiCallback(0, ad, this.loader));
        } catch (Exception e) {
            // a failed listener registration is ignored
        }
    }
}
