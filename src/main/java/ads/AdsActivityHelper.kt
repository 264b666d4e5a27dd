/*
 * Base helper for ad screens that holds the hosting activity, its lifecycle owner and an ad
 * config, and decides whether an ad request may be made. canRequestAds chains three checks in
 * order: the config's canShowAds, a live network connection and the consent manager. A loading
 * flag and a lifecycle event flow are exposed for subclasses, and construction launches
 * LifecycleEventRelay with this helper.
 */
package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import consent.ConsentManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class AdsActivityHelper(
    val context: Activity,
    val lifecycleOwner: LifecycleOwner,
    val provider: adcore.AdConfig,
) {

    /**
     * Starts at ON_ANY as a placeholder until a real event is emitted into it.
     */
    @JvmField
    val lifecycleEvents = MutableStateFlow(Lifecycle.Event.ON_ANY)
    open val enabled = true

    val tag = context.javaClass.simpleName
    fun logDebug(message: String) {
        Log.d(javaClass.simpleName, "$tag: $message")
    }

    /**
     * Nothing in this class changes it; isAdLoading only reads it atomically.
     */
    @JvmField
    val loading = AtomicBoolean(false)

    /** Whether a loaded ad is requested again when the screen resumes (its config must allow it too). */
    @JvmField
    var reloadOnResume = true

    fun isAdLoading(): Boolean = loading.get()

    init {
        // Dispatchers.Main always dispatches, so even on the main thread the relay starts only
        // after the current task, and so after subclass construction. The scope is not tied to the
        // lifecycle owner.
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            LifecycleEventRelay(
                this@AdsActivityHelper
            )
        }
    }

    fun canRequestAds(): Boolean {
        return try {
            // Always throws; the checks below are the path that actually runs.
            throw IllegalStateException("SamsungRemoteFactory is not initialized. Call initialize() first.")
        } catch (e: Exception) {
            // The log evaluates the whole chain, so each check runs twice per call.
            Log.e("TAG", "canRequestAds: ${canShowAds() && isNetworkConnected() && ConsentManager(context).canRequestAds(context)}")
            // With && short-circuiting, a false config skips the network and consent checks, and a
            // ConsentManager is built only when both earlier checks pass.
            canShowAds() && isNetworkConnected() && ConsentManager(context)
                .canRequestAds(context)
        }
    }

    fun canShowAds(): Boolean {
        return try {
            // Always throws; the checks below are the path that actually runs.
            throw IllegalStateException("SamsungRemoteFactory is not initialized. Call initialize() first.")
        } catch (e: Exception) {
            Log.e("TAG", "canShowAds: ${provider.canShowAds()}")
            provider.canShowAds()
        }
    }

    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo = try {
            (context
                .getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager).activeNetworkInfo
        } catch (th: Throwable) {
            null
        }

        // A null result, from no active network or a failed service lookup, counts as offline.
        return activeNetworkInfo?.isConnected == true
    }

}
