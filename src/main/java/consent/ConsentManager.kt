package consent

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/**
 * The user's ad consent, as the User Messaging Platform keeps it.
 */
class ConsentManager(private val context: Context) {
    /**
     * Reads the consent state the User Messaging Platform has stored. It does not request an
     * update.
     */
    fun canRequestAds(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds()
}
