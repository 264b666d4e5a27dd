/*
 * Each launch gets a fresh instance bound to the same controller through create. invoke runs it at
 * once, and invokeSuspend finishes without suspending.
 */
package app.ads.banner;

import adstate.Hidden;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The part of BannerAdController.cancelAds that runs in the owner's scope: moves the state to
 * Hidden.
 */
public final class BannerCancelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdController controller;

    public BannerCancelTask(BannerAdController bannerAdController, Continuation continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerCancelTask(this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown before the state changes.
        ResultKt.throwOnFailure(obj);
        // Hidden replaces whatever state was set, Loaded included. loadedAd is left as it is.
        this.controller.adState.setValue(Hidden.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerCancelTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
