/*
 * Builds the block that adLoadCoroutine stores as loadJob. The block requests the splash
 * interstitial with a kind-0 adapter wrapped in AdListenerWrapper, then waits 30 s as a fallback.
 * Load and open callbacks cancel loadJob to cut that wait short.
 */
package app.ads

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ads2.AdManager
import app.ads2.AdsServiceHolder

// Requests the splash interstitial, waits up to 30 s, then shows it or lets the listeners move on.
fun alternateAdCoroutine(
    manager: InterstitialAdManager,
    activity: Activity,
): suspend CoroutineScope.() -> Unit = {
    val listener = AdListenerAdapter(manager, 0)
    Log.d(InterstitialAdManager.TAG, "requestAdsAlternate: ")
    val adManager = AdsServiceHolder.getDelegate()
    (adManager as AdManager).loadInterstitialAd(
        activity,
        "ca-app-pub-0000000000000000/0000000000",
        "INTER_SPLASH",
        AdListenerWrapper(listener, activity, manager, 0),
    )
    delay(30000L)
    if (manager.interstitialAd != null) {
        InterstitialAdManager.launchWithActivity(manager, activity)
    } else {
        for (callback in manager.callbacks) {
            callback.onAdDismissed()
        }
        // loadJob holds the job running this very block, so the block cancels itself here.
        manager.loadJob?.cancel(null)
    }
}
