package analytics

import android.app.Activity
import android.util.Log
import loading.LoadingDialog
import kotlinx.coroutines.delay
import tracking.FirebaseTrackingManager

private const val TAG = "AppOpenManager"

/**
 * Shows a loading dialog, waits 800 ms, then shows the cached app open ad if one is loaded;
 * otherwise it only starts a load, closes the dialog and returns.
 */
internal suspend fun AppOpenManager.showAdIfAvailable(activity: Activity) {
    // The dialog is created once and reused on later calls.
    if (dialog==null){
        dialog =  LoadingDialog(activity)
    }
    dialog?.show()
    // Suspends, so the caller must run this from a coroutine; the dialog stays visible for at
    // least this delay.
    delay(800L)
    adLoader?.let {

        val adEventForwarder = AdEventForwarder(this, 1)
        Log.e(TAG, "showAdIfAvailable: ")
        if (it.isShowing) {
            Log.d(TAG, "The app open ad is already showing.")
            AppOpenManager.dismissDialog(this)
            return
        }

        // If the app open ad is not available yet, invoke the default load ad.
        if (!it.isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            // Only starts loading; the ad is not shown by this call even if the load succeeds.
            it.loadAd(activity)
            AppOpenManager.dismissDialog(this)
            return
        }
        FirebaseTrackingManager.getInstance().logEvent(params = null,"ad_open_call_show")
        Log.d(TAG, "Will show ad.")
        it.ad?.let { appOpenAd ->
            // Set the full screen callback.
            appOpenAd.appOpenAd.fullScreenContentCallback =
                AppOpenCallback(
                    it,
                    adEventForwarder,
                    activity
                )
            // Show the ad if one isn't already showing.
            it.isShowing = true
            appOpenAd.appOpenAd.show(activity)
        } ?: Log.d(TAG, "Not Show Ads")
    }

}
