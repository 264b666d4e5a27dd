/*
 * Forwards every callback of a banner load to the shared BannerAdListener, adding an error-level
 * log line under the controller's tag when the load fails or succeeds. PriorityLoadListener builds
 * one for the fallback load on the normal ad unit, so a failure here ends the chain and goes
 * straight to the delegate.
 */
package app.ads.banner;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import listeners.BannerCallback;

import models.BannerAdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AlternateLoadListener implements BannerCallback {

    public final BannerAdController controller;
    public final BannerAdListener delegate;

    public AlternateLoadListener(BannerAdController controller, BannerAdListener delegate) {
        this.controller = controller;
        this.delegate = delegate;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null error fails here, before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.e(controller.logTag, " requestAdsAlternate onAdFailedToLoad: normal ");
        this.delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(BannerAdHolder adResult) {
        Log.e(controller.logTag," requestAdsAlternate onAdLoaded: normal ");
        this.delegate.onAdLoaded(adResult);
    }

    @Override
    public void onAdClicked() {
        this.delegate.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        this.delegate.onAdImpression();
    }
}
