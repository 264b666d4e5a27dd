package app.ads.banner;

import com.google.android.gms.ads.LoadAdError;

import adstate.Hidden;
import adstate.Loaded;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import listeners.BannerCallback;

import models.BannerAdHolder;

/**
 * Load listener of a BannerAdController. Kind 0 is the controller's own listener, kept in its
 * list: it keeps the loaded banner and moves the state to Loaded, or hides the slot when a load
 * fails and no earlier banner is kept. Kind 1 is made for each request and passes every event on
 * to all the listeners in the controller's list.
 */
public final class BannerAdListener implements BannerCallback {
    public final BannerAdController controller;
    public final int kind;

    /**
     * Any kind other than 1 behaves like kind 0.
     */
    public BannerAdListener(BannerAdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        if (this.kind == 1) {
            // Each listed entry is cast to BannerAdListener. The list may hold only that type, or
            // a ClassCastException stops the relay.
            this.controller.notifyListeners(listener -> {
                ((BannerAdListener) listener).onAdFailedToLoad(loadAdError);
                return Unit.INSTANCE;
            });
            return;
        }
        this.controller.logDebug("onAdFailedToLoad: " + loadAdError.getMessage());
        // A failed refresh leaves a kept banner on screen. The slot is hidden only when no banner
        // is kept.
        if (this.controller.loadedAd == null) {
            this.controller.adState.setValue(Hidden.INSTANCE);
        }
    }

    @Override
    public void onAdLoaded(BannerAdHolder bannerAdHolder) {
        if (this.kind == 1) {
            this.controller.notifyListeners(listener -> {
                ((BannerAdListener) listener).onAdLoaded(bannerAdHolder);
                return Unit.INSTANCE;
            });
            return;
        }
        this.controller.logDebug("onAdLoaded");
        // Stored before the state change, so anything reacting to Loaded already sees loadedAd. A
        // later failed load then keeps this banner.
        this.controller.loadedAd = bannerAdHolder;
        this.controller.adState.setValue(new Loaded(bannerAdHolder));
    }

    @Override
    public void onAdClicked() {
        // Kind 0 ignores clicks and impressions. Only kind 1 relays them.
        if (this.kind == 1) {
            this.controller.notifyListeners(listener -> {
                ((BannerAdListener) listener).onAdClicked();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onAdImpression() {
        if (this.kind == 1) {
            this.controller.notifyListeners(listener -> {
                ((BannerAdListener) listener).onAdImpression();
                return Unit.INSTANCE;
            });
        }
    }
}
