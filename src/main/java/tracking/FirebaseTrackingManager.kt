package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics events. One instance serves the process; AppInitializer creates it
 * (under [lock]) at start-up, and an ad event sent before that finds [instance] still null.
 */
class FirebaseTrackingManager {
    @JvmField
    var analytics: FirebaseAnalytics? = null

    fun logEvent(params: Bundle?, name: String) {
        // With analytics null the event is dropped without error.
        analytics?.logEvent(name, params)
    }

    /** Revenue of one paid ad event, in currency units. */
    fun logAdRevenue(value: Double, currency: String?) {
        logEvent(revenueParams(value, currency), "ad_revenue")
    }

    /** The same revenue as Firebase's standard ad-impression event. */
    fun logAdImpressionRevenue(value: Double, currency: String?) {
        logEvent(revenueParams(value, currency), "ad_impression")
    }

    /**
     * currency may be null; the bundle then carries a null string.
     */
    private fun revenueParams(value: Double, currency: String?): Bundle {
        val params = Bundle()
        params.putDouble("value", value)
        params.putString("currency", currency)
        return params
    }

    /**
     * Reports each screen the user opens as a "screen_view" event, named by its activity class.
     */
    class AppTracker : Application.ActivityLifecycleCallbacks {
        fun attach(application: Application) {
            // Unregistering first makes attach repeatable: calling it twice still reports each
            // screen once.
            application.unregisterActivityLifecycleCallbacks(this)
            application.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityResumed(activity: Activity) {
            val params = Bundle()
            params.putString("screen_name", activity.javaClass.simpleName)
            params.putString("screen_class", activity.javaClass.name)
            // Before instance is set, screen views are dropped; nothing is queued.
            instance?.logEvent(params, "screen_view")
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        @JvmField
        @Volatile
        var instance: FirebaseTrackingManager? = null

        @JvmField
        val lock = Any()

        /**
         * One shared tracker, so the unregister in attach removes the same object it registered.
         */
        @JvmField
        val appTracker = AppTracker()

        @JvmStatic
        fun getInstance(): FirebaseTrackingManager =
            instance ?: throw IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.")
    }
}
