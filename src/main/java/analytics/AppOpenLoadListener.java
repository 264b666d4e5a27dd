package analytics;

import kotlin.jvm.internal.Intrinsics;

import ads.AppOpenAdHolder;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import tracking.FirebaseTrackingManager;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final TrustedIssuers manager;

    public AppOpenLoadListener(TrustedIssuers appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String str;
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Throws if tracking isn't initialised, before isLoading is reset, which leaves the
        // manager marked as loading.
        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker == null) {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
        tracker.logEvent(null, "ad_open_load_failed");

        TrustedIssuers m = this.manager;
        // Clearing isLoading lets a new load start.
        m.isLoading = false;
        AdEventForwarder forwarder = m.listener;
        if (forwarder != null) {
            forwarder.onAdFailedToLoad(loadAdError);
        }

        str = TrustedIssuers.logTag;
        Log.d(str, "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        String str;
        Intrinsics.checkNotNullParameter(ad, "ad");

        FirebaseTrackingManager tracker = FirebaseTrackingManager.instance;
        if (tracker == null) {
            throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
        }
        tracker.logEvent(null, "ad_open_loaded");

        // The forwarder is told before the ad is stored, so a forwarder reading manager.appOpenAd
        // still sees the previous holder.
        AdEventForwarder forwarder = this.manager.listener;
        if (forwarder != null) {
            AppOpenAdHolder result = new AppOpenAdHolder(ad);
            forwarder.onAdLoaded(result);
        }

        AppOpenAdHolder holder = new AppOpenAdHolder(ad);
        this.manager.ad = holder;
        TrustedIssuers m = this.manager;
        m.isLoading = false;
        // Load time in epoch millis, kept alongside the stored holder.
        m.loadTime = new Date().getTime();

        str = TrustedIssuers.logTag;
        Log.e(str, "onAdLoaded: ");

        try {
            // Paid events for this ad go to MultiCallback kind 0, which reports revenue through
            // Adjust and Firebase.
            ad.setOnPaidEventListener(new MultiCallback(0, ad, this.manager));
        } catch (Exception e) {
            // a failed listener registration is ignored
        }
    }
}
