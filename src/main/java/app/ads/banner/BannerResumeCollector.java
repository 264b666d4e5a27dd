/*
 * Counts ON_RESUME events of the controller's lifecycle and may request a fresh banner on a later
 * resume. A reload needs a resume count above 1, an ad already held, requests allowed, a config
 * and controller that both allow reloading, and a loading flag that is still set. When all of
 * these hold, resumeGuard decides whether this resume requests ads or only sets the guard. As in
 * the other collectors, each event runs on a new instance and completes without suspending.
 */
package app.ads.banner;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BannerResumeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object lifecycleEvent;
    public final BannerAdController controller;

    public BannerResumeCollector(BannerAdController bannerAdController, Continuation continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BannerResumeCollector bannerResumeCollector = new BannerResumeCollector(this.controller, continuation);
        bannerResumeCollector.lifecycleEvent = obj;
        return bannerResumeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.lifecycleEvent;
        BannerAdController bannerAdController = this.controller;
        if (event == Lifecycle.Event.ON_RESUME) {
            // The count rises before the reload check, so the first resume makes it 1 and fails
            // the count > 1 test; the second makes it 2 and can reload.
            bannerAdController.resumeCount.incrementAndGet();
            bannerAdController.logDebug("Resume repeat " + bannerAdController.resumeCount.get() + " times");
            // This only logs and does not return, so the reload check below still runs; that check
            // then fails on its own because it also requires the flag.
            if (!bannerAdController.loading.get()) {
                bannerAdController.logDebug("Request when resume".concat(" not execute because has called cancel()"));
            }
        }
        Unit unit = Unit.INSTANCE;
        if (event == Lifecycle.Event.ON_RESUME && bannerAdController.resumeCount.get() > 1 && bannerAdController.loadedAd != null && bannerAdController.canRequestAds() && bannerAdController.config.canReloadAds() && bannerAdController.reloadOnResume && bannerAdController.loading.get()) {
            // The first eligible resume only sets the guard; later ones reload
            if (!bannerAdController.resumeGuard) {
                bannerAdController.resumeGuard = true;
            } else {
                bannerAdController.logDebug("requestAds on resume");
                bannerAdController.requestAds();
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerResumeCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
