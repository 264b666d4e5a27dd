package app.ads

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import common.AdFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingDialog
import app.ads2.AdManager
import app.ads2.AdsServiceHolder
import state.AdSlotState

// Shows the loading dialog, then the ad; only when it is loaded or an earlier show failed.
fun showInterstitialCoroutine(
    manager: InterstitialAdManager,
    activity: Activity,
): suspend CoroutineScope.() -> Unit = show@{
    val adState = manager.adState
    // Any other state, such as LOADING or SHOWN, returns without showing, so one ad is not shown
    // twice.
    if (adState.value != AdSlotState.LOADED && adState.value != AdSlotState.SHOW_FAILED) {
        return@show
    }
    // Stops the 5 s timer so it cannot show the same ad a second time.
    manager.showJob?.cancel(null)
    AdFlags.isAdShowing = true
    try {
        manager.cancelPendingJob()
        (manager.loadingDialog.value as LoadingDialog).show()
    } catch (e: Exception) {
        // the ad is still shown when the dialog fails
    }
    // Keeps the dialog up 800 ms before the ad covers it.
    delay(800L)
    val adManager = AdsServiceHolder.getDelegate()
    val ad = manager.interstitialAd
    val listener = AdListenerAdapter(manager, 0)
    (adManager as AdManager).showInterstitialAd(activity, ad, listener)
    // Kept so cancelPendingJob can stop the dialog closing if the ad finishes first.
    manager.timeoutJob = manager.lifecycleOwner.lifecycleScope.launch(
        block = dismissLoadingDialogCoroutine(manager),
    )
}
