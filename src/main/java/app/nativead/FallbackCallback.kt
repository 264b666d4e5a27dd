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
 * [adUnitId] once more with [retryCallback]; every other event goes to [retryCallback] as it is.
 */
class FallbackCallback(
    private val retryCallback: NativeCallback,
    private val controller: NativeAdController,
    private val activity: Activity,
    private val adUnitId: String,
) : NativeCallback {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        controller.logDebug("first ad unit failed, loading $adUnitId")
        (AdsServiceHolder.getDelegate() as AdManager).loadNativeAd(
            activity,
            adUnitId,
            (controller.provider as NativeAdConfig).placement,
            retryCallback
        )
    }

    override fun onAdLoaded(nativeAdHolder: NativeAdHolder) = retryCallback.onAdLoaded(nativeAdHolder)

    override fun onAdClicked() = retryCallback.onAdClicked()

    override fun onAdFailedToShow(adError: AdError) = retryCallback.onAdFailedToShow(adError)

    override fun onAdImpression() = retryCallback.onAdImpression()
}
