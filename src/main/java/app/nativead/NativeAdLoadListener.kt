package app.nativead

import adstate.Hidden
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch
import listeners.NativeCallback
import models.NativeAdHolder

/**
 * Load listener of a [NativeAdController]. Kind 0 is the controller's own listener, kept in its
 * list: it keeps the loaded ad and moves the state to Loaded, or hides the slot when a load fails
 * and no earlier ad is kept. Kind 1 is made for each request and passes every event on to all the
 * listeners in the controller's list.
 */
class NativeAdLoadListener(private val controller: NativeAdController, private val kind: Int) : NativeCallback {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (kind == 1) {
            controller.forEachListener { it.onAdFailedToLoad(loadAdError) }
            return
        }
        controller.logDebug("onAdFailedToLoad: ${loadAdError.message}")
        // An ad kept from an earlier load stays shown; the slot is hidden only when none is kept.
        if (controller.nativeAd == null) {
            controller.lifecycleOwner.lifecycleScope.launch {
                // The emit runs in the owner's lifecycle scope, so it is cancelled if the owner is
                // destroyed first.
                controller.adsStateFlow.emit(Hidden)
            }
        }
    }

    override fun onAdLoaded(nativeAdHolder: NativeAdHolder) {
        if (kind == 1) {
            controller.forEachListener { it.onAdLoaded(nativeAdHolder) }
            return
        }
        controller.logDebug("onAdLoaded")
        // Set before drawing, so pages that read nativeAd, such as the onboarding pages, find it
        // before displayNativeAd has run.
        controller.nativeAd = nativeAdHolder
        controller.lifecycleOwner.lifecycleScope.launch {
            controller.displayNativeAd(nativeAdHolder)
        }
    }

    /**
     * A kind 0 listener ignores clicks and impressions; only kind 1 forwards them.
     */
    override fun onAdClicked() {
        if (kind == 1) {
            controller.forEachListener { it.onAdClicked() }
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        if (kind == 1) {
            controller.forEachListener { it.onAdFailedToShow(adError) }
            return
        }
        controller.logDebug("onAdFailedToShow: ${adError.message}")
    }

    override fun onAdImpression() {
        if (kind == 1) {
            controller.forEachListener { it.onAdImpression() }
        }
    }
}
