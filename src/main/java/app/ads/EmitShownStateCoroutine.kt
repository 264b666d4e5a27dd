/*
 * Builds a block that emits SHOWN; callbacks launch it because emit suspends.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import state.AdSlotState

fun emitShownStateCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    manager.adState.emit(AdSlotState.SHOWN)
}
