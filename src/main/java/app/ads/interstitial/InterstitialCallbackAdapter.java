/*
 * Receives the AdEventListener callbacks for one interstitial load and writes the outcome into its
 * owning InterstitialAdManager. Each method switches on type, but both branches of each switch do
 * the same work. A successful load stores the ad and sets LOADED, a failed load sets UNAVAILABLE,
 * and impression or open sets SHOWN. Clicks, closes, dismissals and show failures change nothing
 * here; those show-time events are handled by InterstitialListenerWrapper.
 */
package app.ads.interstitial;

import state.AdSlotState;

import listener.AdEventListener;

import kotlin.jvm.internal.Intrinsics;

import models.InterstitialAdHolder;

import postad.PostAdAction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialCallbackAdapter implements AdEventListener {
    /**
     * Selects the switch branch; InterstitialAdManager.load passes 0.
     */
    public final int type;
    /**
     * The manager whose state and loadedAd this adapter updates.
     */
    public final InterstitialAdManager owner;

    public InterstitialCallbackAdapter(InterstitialAdManager interstitialAdManager, PostAdAction postAdAction, int type) {
        this.type = type;
        this.owner = interstitialAdManager;
    }

    @Override
    public final void onAdClicked() {
        // A click has no effect for either type.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClose() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load marks the slot UNAVAILABLE but does not clear loadedAd, so an ad stored by
        // an earlier load remains referenced.
        switch (this.type) {
            case 0:
                // Throws when the error is null, before the state is touched.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialAdManager interstitialAdManager = this.owner;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.UNAVAILABLE);
                loadAdError.getMessage();
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialAdManager interstitialAdManager2 = this.owner;
                interstitialAdManager2.setState(interstitialAdManager2.state, AdSlotState.UNAVAILABLE);
                loadAdError.getMessage();
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Only null-checks the error here; the SHOW_FAILED state is set by
        // InterstitialListenerWrapper type 0.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Impression and open both set SHOWN, so whichever arrives second leaves the state
        // unchanged.
        switch (this.type) {
            case 0:
                InterstitialAdManager interstitialAdManager = this.owner;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.SHOWN);
                return;
            default:
                InterstitialAdManager interstitialAdManager2 = this.owner;
                interstitialAdManager2.setState(interstitialAdManager2.state, AdSlotState.SHOWN);
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.type) {
            case 0:
                InterstitialAdManager interstitialAdManager = this.owner;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.SHOWN);
                return;
            default:
                InterstitialAdManager interstitialAdManager2 = this.owner;
                interstitialAdManager2.setState(interstitialAdManager2.state, AdSlotState.SHOWN);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAdHolder interstitialAd) {
        // The ad is stored before the state becomes LOADED, so anything that sees LOADED finds
        // loadedAd already set; a null ad is stored as given.
        switch (this.type) {
            case 0:
                this.owner.loadedAd = interstitialAd;
                InterstitialAdManager interstitialAdManager = this.owner;
                interstitialAdManager.setState(interstitialAdManager.state, AdSlotState.LOADED);
                return;
            default:
                this.owner.loadedAd = interstitialAd;
                InterstitialAdManager interstitialAdManager2 = this.owner;
                interstitialAdManager2.setState(interstitialAdManager2.state, AdSlotState.LOADED);
                return;
        }
    }
}
