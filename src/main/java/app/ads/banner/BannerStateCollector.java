/*
 * Applies each adState value to the slot's views. The container shows unless the state is Hidden
 * or ads may not be shown, the shimmer shows only while the state is Loading, and a Loaded state
 * replaces the container's children with the loaded ad's view. Every step skips a view that
 * attachView has not yet supplied. Values are handled one at a time in emission order on the
 * lifecycle scope, but a StateFlow may skip intermediate values, so only the latest state is sure
 * to be applied.
 */
package app.ads.banner;

import kotlin.coroutines.Continuation;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import models.BannerAdHolder;

import adstate.AdsParam;
import adstate.Hidden;
import adstate.Loaded;
import adstate.Loading;

public final class BannerStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object adState;
    public final BannerAdController controller;

    public BannerStateCollector(BannerAdController bannerAdController, Continuation continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BannerStateCollector bannerStateCollector = new BannerStateCollector(this.controller, continuation);
        bannerStateCollector.adState = obj;
        return bannerStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdsParam state = (AdsParam) this.adState;
        BannerAdController bannerAdController = this.controller;
        bannerAdController.logDebug("dsadsadr24");
        View view = bannerAdController.bannerContainer;
        int shimmerVisibility = View.GONE;
        if (view != null) {
            // Visible unless the state is hidden or ads may not be shown; otherwise gone.
            view.setVisibility(!(state instanceof Hidden) && bannerAdController.canShowAds() ? View.VISIBLE : View.GONE);
        }
        View shimmer = bannerAdController.shimmerView;
        if (shimmer != null) {
            if (state instanceof Loading) {
                shimmerVisibility = View.VISIBLE;
            }
            shimmer.setVisibility(shimmerVisibility);
        }
        if (state instanceof Loaded) {
            FrameLayout frameLayout = bannerAdController.bannerContainer;
            ShimmerFrameLayout shimmerFrameLayout = bannerAdController.shimmerView;
            // Both views must be present to attach the ad; without a shimmer, a Loaded state
            // leaves the container's old children in place.
            if (frameLayout != null && shimmerFrameLayout != null) {
                // Opaque white, so the slot is not transparent behind the banner.
                frameLayout.setBackgroundColor(Color.WHITE);
                View spacer = new View(frameLayout.getContext());
                // getHeight is the size from the last layout pass. It is 0 if the container has
                // not been laid out yet, and then the spacer adds no height.
                int measuredHeight = frameLayout.getHeight();
                // Removes every direct child, including a previously attached ad and the shimmer
                // if it is a direct child.
                frameLayout.removeAllViews();
                Loaded loadedState = (Loaded) state;
                BannerAdHolder bannerAd = (BannerAdHolder) loadedState.ad;
                BannerAdConfig bannerAdConfig = bannerAdController.config;
                // Zero-width spacer keeps the previous container height
                if (!bannerAdConfig.useInlineAdaptive && bannerAdConfig.bannerInlineStyle == 0) {
                    frameLayout.addView(spacer, 0, measuredHeight);
                }
                frameLayout.addView(bannerAd.adView);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerStateCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
