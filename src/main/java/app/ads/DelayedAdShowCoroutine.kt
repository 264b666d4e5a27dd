package app.ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After 5 s the ad may be shown as soon as it is loaded; shows it right away if it already is.
fun delayedAdShowCoroutine(
    manager: InterstitialAdManager,
    activity: Activity,
): suspend CoroutineScope.() -> Unit = {
    delay(5000L)
    manager.minDelayPassed = true
    if (manager.interstitialAd != null) {
        // Covers the case where the ad finished loading within the 5 s; later loads show it
        // through onAdLoaded.
        InterstitialAdManager.launchWithActivity(manager, activity)
    }
}
