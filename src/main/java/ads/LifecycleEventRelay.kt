package ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Feeds a helper's [AdsActivityHelper.lifecycleEvents] with each event of its lifecycle owner.
 * It is made on the main thread, where a lifecycle accepts observers, and stays until the owner
 * is destroyed.
 */
class LifecycleEventRelay(private val helper: AdsActivityHelper) : LifecycleEventObserver {
    init {
        // A new observer is brought up to the owner's current state, so lifecycleEvents catches up
        // at once.
        helper.lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        helper.lifecycleEvents.value = event
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing itself on destroy releases its reference to helper.
            source.lifecycle.removeObserver(this)
        }
    }
}
