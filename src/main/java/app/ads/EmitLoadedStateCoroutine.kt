package app.ads

import kotlinx.coroutines.CoroutineScope
import state.AdPlacement

/**
 * Marks the ad as LOADED so showInterstitialCoroutine may go ahead.
 */
fun emitLoadedStateCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    manager.adState.emit(AdPlacement.LOADED)
}
