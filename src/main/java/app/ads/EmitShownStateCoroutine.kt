package app.ads

import kotlinx.coroutines.CoroutineScope
import state.AdPlacement

/**
 * Marks the ad as SHOWN, which stops showInterstitialCoroutine from showing it again.
 */
fun emitShownStateCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    manager.adState.emit(AdPlacement.SHOWN)
}
