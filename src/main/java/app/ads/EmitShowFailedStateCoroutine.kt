/*
 * Builds a block that emits SHOW_FAILED; callbacks launch it because emit suspends.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import state.AdSlotState

fun emitShowFailedStateCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    manager.adState.emit(AdSlotState.SHOW_FAILED)
}
