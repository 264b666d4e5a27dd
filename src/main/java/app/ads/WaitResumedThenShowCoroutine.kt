/*
 * Builds a block that runs showInterstitialCoroutine each time the manager's lifecycle reaches
 * RESUMED, and cancels it whenever the lifecycle drops below RESUMED.
 */
package app.ads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

fun waitResumedThenShowCoroutine(
    manager: InterstitialAdManager,
    activity: Activity,
): suspend CoroutineScope.() -> Unit = {
    val lifecycle = manager.lifecycleOwner.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, showInterstitialCoroutine(manager, activity))
}
