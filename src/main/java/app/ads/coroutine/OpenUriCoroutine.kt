package app.ads.coroutine

import android.net.Uri
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures.Api33Ext5JavaImpl

/**
 * Passes uri straight to mMeasurementManager.registerTrigger; the caller's coroutine suspends until that call returns.
 */
suspend fun Api33Ext5JavaImpl.registerTrigger(uri: Uri) {
    mMeasurementManager.registerTrigger(uri)
}
