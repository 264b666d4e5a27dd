package app.ads

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AdSlotState

// Starts the load request and the minimum-delay timer, or lets the listeners move on if no ad may be shown.
fun adLoadCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    if (!manager.canRequestAds()) {
        // No ad may be shown: listeners move on right away and no job is started.
        for (callback in manager.callbacks) {
            callback.onAdDismissed()
        }
    } else {
        // Sets the flag only if it is false; the result is ignored, so a second call still starts
        // jobs.
        manager.loading.compareAndSet(false, true)
        // An ad that is already loaded keeps its state instead of going back to LOADING.
        if (manager.interstitialAd == null) {
            manager.adState.emit(AdSlotState.LOADING)
        }
        val lifecycleOwner = manager.lifecycleOwner
        // Both jobs run at once: the 30 s fallback and the 5 s timer after which a load is shown.
        manager.loadJob = lifecycleOwner.lifecycleScope.launch(
            block = alternateAdCoroutine(manager, manager.activity),
        )
        manager.showJob = lifecycleOwner.lifecycleScope.launch(
            block = delayedAdShowCoroutine(manager, manager.activity),
        )
    }
}
