/*
 * Builds the timeoutJob block, which dismisses the loading dialog 2 s after the show call.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun dismissLoadingDialogCoroutine(
    manager: InterstitialAdManager,
): suspend CoroutineScope.() -> Unit = {
    delay(2000L)
    InterstitialAdManager.dismissLoadingDialog(manager)
}
