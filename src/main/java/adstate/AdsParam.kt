package adstate

/**
 * State of one banner or native ad slot, kept in its controller's state flow. A slot starts
 * [Idle.READY] when ads may be requested and [Idle.WAITING] when not; a request moves it to
 * [Loading], a loaded ad to [Loaded], and a cancel to [Hidden].
 */
sealed class AdsParam

/**
 * Private constructor: READY and WAITING are the only instances, so they can be compared by
 * identity.
 */
class Idle private constructor(private val name: String) : AdsParam() {
    override fun toString() = "Idle.$name"

    companion object {
        @JvmField
        val READY = Idle("READY")

        @JvmField
        val WAITING = Idle("WAITING")
    }
}

/**
 * Objects, so every slot in these states shares one instance and carries no data.
 */
object Loading : AdsParam()

/** A loaded ad: a models.BannerAdHolder for a banner, a models.NativeAdHolder for a native ad. */
class Loaded(@JvmField val ad: Any) : AdsParam()

object Hidden : AdsParam()

/** Tells apart, in the logs, the ad requests of one run of the app. */
val uniqueID: String = java.util.UUID.randomUUID().toString()
