package app.nativead

import android.app.Activity
import app.ads2.AdManager
import app.ads2.AdsServiceHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import listeners.NativeCallback
import models.NativeAdHolder

/**
 * Load listener of the ad unit a [NativeAdController] tries first: when that load fails, it loads
 * [adUnitId] once more with [listener]; every other event goes to [listener] as it is.
 */
class FallbackCallback(
    private val listener: NativeCallback,
    private val controller: NativeAdController,
    private val activity: Activity,
    private val adUnitId: String,
) : NativeCallback {
    /**
     * The second load reports to listener, not to this callback, so it is tried once and a second
     * failure goes straight to listener. The casts throw ClassCastException if the delegate or
     * provider has another type.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        controller.logDebug("first ad unit failed, loading $adUnitId")
        (AdsServiceHolder.getDelegate() as AdManager).loadNativeAd(
            activity,
            adUnitId,
            (controller.provider as NativeAdConfig).placement,
            listener
        )
    }

    override fun onAdLoaded(nativeAdHolder: NativeAdHolder) = listener.onAdLoaded(nativeAdHolder)

    override fun onAdClicked() = listener.onAdClicked()

    override fun onAdFailedToShow(adError: AdError) = listener.onAdFailedToShow(adError)

    override fun onAdImpression() = listener.onAdImpression()
}
