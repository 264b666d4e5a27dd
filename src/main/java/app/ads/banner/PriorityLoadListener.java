/*
 * Handles the callbacks of a banner load on a priority ad unit. A failure starts one more load
 * through the AdManager from AdsServiceHolder, using the adUnitId given at construction plus the
 * controller's placement, inline style and adaptive flag. That load reports through
 * AlternateLoadListener to the same delegate, so a second failure reaches the delegate with no
 * further retry. Successes, clicks and impressions pass straight to the delegate.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import listeners.BannerCallback;

import app.ads2.AdManager;
import app.ads2.AdsService;
import app.ads2.AdsServiceHolder;

import models.BannerAdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PriorityLoadListener implements BannerCallback {

    public final BannerAdController controller;
    public final BannerAdListener delegate;

    public final Context activity;

    public final String adUnitId;

    public PriorityLoadListener(BannerAdController controller, BannerAdListener delegate, Context activity, String adUnitId) {
        this.controller = controller;
        this.delegate = delegate;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.e(controller.logTag, " requestAdsAlternate onAdFailedToLoad: Priority ");
        // The shared service is cast to AdManager below, so it must be one, or the cast throws
        // ClassCastException.
        AdsService loader = AdsServiceHolder.getDelegate();
        BannerAdConfig config = controller.config;
        // Fall back to the normal ad unit after the priority one failed
        ((AdManager) loader).loadBannerAd(activity,
                adUnitId,
                config.adPlacement,
                config.bannerInlineStyle,
                config.useInlineAdaptive,
                new AlternateLoadListener(controller, this.delegate));
    }

    @Override
    public void onAdLoaded(BannerAdHolder adResult) {
        Log.e(controller.logTag," requestAdsAlternate onAdLoaded: Priority ");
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
