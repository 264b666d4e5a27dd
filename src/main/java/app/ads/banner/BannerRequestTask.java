package app.ads.banner;

import adstate.Loading;

import app.ads2.AdManager;
import app.ads2.AdsServiceHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The part of BannerAdController.requestAds that runs in the owner's scope. Nothing happens while
 * a banner is loading. Otherwise the request is marked active, the state moves to Loading unless
 * a banner is already kept (which then stays on screen until the new one arrives), and the banner
 * is loaded: from the priority unit first, falling back to idAds, when the config has one, else
 * from idAds.
 */
public final class BannerRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdController controller;

    public BannerRequestTask(BannerAdController bannerAdController, Continuation continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerRequestTask(this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the Loading state blocks. A banner that was loaded, hidden or failed earlier lets a
        // new request run.
        if (controller.adState.getValue() == Loading.INSTANCE) {
            return Unit.INSTANCE;
        }
        // This leaves the flag true if it is already true. The request goes on either way.
        controller.loading.compareAndSet(false, true);
        if (controller.loadedAd == null) {
            controller.adState.setValue(Loading.INSTANCE);
        }
        BannerAdConfig config = controller.config;
        AdManager adManager = (AdManager) AdsServiceHolder.getDelegate();
        // Events from either load path go through this kind 1 relay. It reaches the kind 0
        // listener that updates loadedAd and the state.
        BannerAdListener listener = new BannerAdListener(controller, 1);
        if (config.idAdsPriority != null) {
            // The priority listener also gets idAds, which it needs for the fallback load.
            adManager.loadBannerAd(controller.activity, config.idAdsPriority, config.adPlacement, config.bannerInlineStyle,
                    config.useInlineAdaptive, new PriorityLoadListener(controller, listener, controller.activity, config.idAds));
        } else {
            adManager.loadBannerAd(controller.activity, config.idAds, config.adPlacement, config.bannerInlineStyle,
                    config.useInlineAdaptive, new AlternateLoadListener(controller, listener));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerRequestTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
