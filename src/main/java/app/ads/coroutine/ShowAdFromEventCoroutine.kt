package app.ads.coroutine

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures.Api33Ext5JavaImpl

/**
 * Passes uri and event straight to mMeasurementManager.registerSource; the caller's coroutine suspends until that call returns.
 */
suspend fun Api33Ext5JavaImpl.registerSource(uri: Uri, event: InputEvent) {
    mMeasurementManager.registerSource(uri, event)
}
