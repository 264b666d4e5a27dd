/*
 * Routes each AdEventListener event to one of four targets chosen by kind. For kind 0 it drives
 * the InterstitialAdManager: it stores the loaded ad, emits adState changes from launched
 * coroutines, sets and clears AdFlags.isAdShowing, cancels loadJob and pending jobs, and relays
 * events to manager.callbacks. Kind 1 forwards every event to another adapter, and kind 2 forwards
 * some events to an InterstitialCallbackAdapter. Any other kind treats target as SplashActivity
 * and moves to the next screen on dismiss or close, but only while the app is in the foreground.
 */
package app.ads

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import listener.AdEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.pn.batteryalarm.component.splash.SplashActivity
import common.AdFlags
import kotlinx.coroutines.launch
import app.ads.interstitial.InterstitialCallbackAdapter
import app.ads.interstitial.InterstitialAdManager as InterstitialLoader
import models.InterstitialAdHolder

// kind selects what target is: 0 = InterstitialAdManager, 1 = another AdListenerAdapter,
// 2 = InterstitialCallbackAdapter, anything else = SplashActivity.
class AdListenerAdapter(
    val target: Any,
    val kind: Int,
) : AdEventListener {

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                // Listeners receive onAdDismissed before onAdFailedToLoad, both through
                // forEachListener.
                InterstitialAdManager.forEachListener(manager) { it.onAdDismissed() }
                InterstitialAdManager.forEachListener(manager) { it.onAdFailedToLoad(e) }
                // The flow has moved on already, so the 30 s fallback must not dismiss a second
                // time (that would open the next screen twice).
                manager.loadJob?.cancel(null)
            }
            1 -> {
                Log.d(InterstitialAdManager.TAG, "requestAdsAlternate: onAdFailedToLoad Normal " + e.message)
                (target as AdListenerAdapter).onAdFailedToLoad(e)
            }
            2 -> {
                // InterstitialLoader is the alias for app.ads.interstitial.InterstitialAdManager,
                // a different class from the one kind 0 casts to; only its TAG is read here.
                Log.d(InterstitialLoader.TAG, "requestAdsAlternate: onAdFailedToLoad Normal " + e.message)
                (target as InterstitialCallbackAdapter).onAdFailedToLoad(e)
            }
            else -> {}
        }
    }

    override fun onAdOpened() {
        when (kind) {
            0 -> {
                AdFlags.isAdShowing = true
                val manager = target as InterstitialAdManager
                // adState.emit is a suspend call, so SHOWN is emitted in a coroutine on the
                // manager's lifecycle scope and may land after this callback returns.
                manager.lifecycleOwner.lifecycleScope.launch(block = emitShownStateCoroutine(manager))
                // Stops the 30 s wait in alternateAdCoroutine, which would otherwise call
                // launchWithActivity or dismiss the callbacks after the ad has opened.
                manager.loadJob?.cancel(null)
            }
            1 -> (target as AdListenerAdapter).onAdOpened()
            2 -> (target as InterstitialCallbackAdapter).onAdOpened()
            else -> Log.d("SplashActivity", "onInterstitialShow: ")
        }
    }

    override fun onAdLoaded(ad: InterstitialAdHolder?) {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                // delayedAdShowCoroutine and the 30 s fallback test this field for null before
                // showing.
                manager.interstitialAd = ad
                manager.lifecycleOwner.lifecycleScope.launch(block = emitLoadedStateCoroutine(manager))
                // minDelayPassed is set by delayedAdShowCoroutine after 5 s. Example: if the ad
                // loads at 2 s, the callbacks get onAdLoaded and that timer shows the ad at 5 s;
                // if it loads at 7 s, it is shown right here.
                if (manager.minDelayPassed) {
                    InterstitialAdManager.launchWithActivity(manager, manager.activity)
                } else {
                    for (callback in manager.callbacks) {
                        callback.onAdLoaded(ad)
                    }
                }
            }
            1 -> {
                Log.d(InterstitialAdManager.TAG, "requestAdsAlternate onAdLoaded: Normal")
                (target as AdListenerAdapter).onAdLoaded(ad)
            }
            2 -> {
                Log.d(InterstitialLoader.TAG, "requestAdsAlternate onAdLoaded: Normal")
                (target as InterstitialCallbackAdapter).onAdLoaded(ad)
            }
            else -> {}
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                InterstitialAdManager.dismissLoadingDialog(manager)
                manager.cancelPendingJob()
                // Cleared before the callbacks run, so they already read isAdShowing as false.
                AdFlags.isAdShowing = false
                for (callback in manager.callbacks) {
                    callback.onAdDismissed()
                }
            }
            1 -> (target as AdListenerAdapter).onAdDismissed()
            // Kind 2 takes no action on dismiss or close.
            2 -> {}
            else -> {
                val splash = target as SplashActivity
                // The splash moves on only if it is not finishing and its own process is listed at
                // IMPORTANCE_FOREGROUND. A null runningAppProcesses list counts as background, so
                // a dismiss while the app is in the background does not navigate.
                if (!splash.isFinishing) {
                    val activityManager = splash.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val processes = activityManager.runningAppProcesses
                    var isForeground = false
                    if (processes != null) {
                        val packageName = splash.packageName
                        for (info in processes) {
                            if (info.processName == packageName && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                isForeground = true
                                break
                            }
                        }
                    }
                    if (isForeground) {
                        SplashActivity.goToNextScreen(splash)
                    }
                }
            }
        }
    }

    override fun onAdClicked() {
        // Kind 2 falls into else here, so clicks never reach an InterstitialCallbackAdapter.
        when (kind) {
            0 -> InterstitialAdManager.forEachListener(target as InterstitialAdManager) { it.onAdClicked() }
            1 -> (target as AdListenerAdapter).onAdClicked()
            else -> {}
        }
    }

    override fun onAdClose() {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                InterstitialAdManager.dismissLoadingDialog(manager)
                manager.cancelPendingJob()
                for (callback in manager.callbacks) {
                    callback.onAdClose()
                }
                // Unlike onAdDismissed, the flag is cleared after the callbacks, so during
                // onAdClose they still read isAdShowing as true.
                AdFlags.isAdShowing = false
            }
            1 -> (target as AdListenerAdapter).onAdClose()
            2 -> {}
            else -> {
                // Same foreground check as the splash branch of onAdDismissed.
                val splash = target as SplashActivity
                if (!splash.isFinishing) {
                    val activityManager = splash.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val processes = activityManager.runningAppProcesses
                    var isForeground = false
                    if (processes != null) {
                        val packageName = splash.packageName
                        for (info in processes) {
                            if (info.processName == packageName && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                isForeground = true
                                break
                            }
                        }
                    }
                    if (isForeground) {
                        SplashActivity.goToNextScreen(splash)
                    }
                }
            }
        }
    }

    override fun onAdFailedToShow(e: AdError) {
        when (kind) {
            0 -> {
                AdFlags.isAdShowing = false
                val manager = target as InterstitialAdManager
                InterstitialAdManager.dismissLoadingDialog(manager)
                manager.cancelPendingJob()
                val lifecycleOwner = manager.lifecycleOwner
                // SHOW_FAILED is one of the two states showInterstitialCoroutine accepts, so a
                // later show can retry with the ad that is still stored.
                lifecycleOwner.lifecycleScope.launch(block = emitShowFailedStateCoroutine(manager))
                val listeners = manager.callbacks
                for (callback in listeners) {
                    callback.onAdFailedToShow(e)
                }
                // onAdDismissed follows the failure only if the lifecycle is RESUMED at this
                // moment; otherwise the callbacks get only onAdFailedToShow.
                if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    for (callback in listeners) {
                        callback.onAdDismissed()
                    }
                }
            }
            1 -> (target as AdListenerAdapter).onAdFailedToShow(e)
            else -> {}
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> InterstitialAdManager.forEachListener(target as InterstitialAdManager) { it.onAdImpression() }
            1 -> (target as AdListenerAdapter).onAdImpression()
            // Impressions reach kind 2, unlike clicks.
            2 -> (target as InterstitialCallbackAdapter).onAdImpression()
            else -> {}
        }
    }
}
