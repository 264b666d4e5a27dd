/*
 * Builds a block that emits LOADED; callbacks launch it because emit suspends.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import state.AdSlotState

fun emitLoadedStateCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    manager.adState.emit(AdSlotState.LOADED)
}
