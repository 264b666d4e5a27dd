/*
 * Reacts to each lifecycle event the controller emits. On ON_CREATE it hides the container and
 * shimmer if ads may not be requested, and on ON_RESUME it cancels the ads if they may no longer
 * be shown while the loading flag is still set. invoke builds a fresh instance bound to the event
 * and runs it straight to the end, since the body never suspends.
 */
package app.ads.banner;

import kotlin.coroutines.Continuation;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BannerCreateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object lifecycleEvent;
    public final BannerAdController controller;

    public BannerCreateCollector(BannerAdController bannerAdController, Continuation continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BannerCreateCollector bannerCreateCollector = new BannerCreateCollector(this.controller, continuation);
        bannerCreateCollector.lifecycleEvent = obj;
        return bannerCreateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so this
        // check passes.
        ResultKt.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.lifecycleEvent;
        BannerAdController bannerAdController = this.controller;
        if (event == Lifecycle.Event.ON_CREATE && !bannerAdController.canRequestAds()) {
            View view = bannerAdController.bannerContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View shimmer = bannerAdController.shimmerView;
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
        }
        // Requiring the loading flag keeps a slot that is already cancelled from being cancelled
        // again on every resume.
        if (event == Lifecycle.Event.ON_RESUME && !bannerAdController.canShowAds() && bannerAdController.loading.get()) {
            bannerAdController.cancelAds();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerCreateCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
