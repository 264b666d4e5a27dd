package app.ads.coroutine

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures.Api33Ext5JavaImpl

/**
 * Suspends until the receiver's mMeasurementManager.getMeasurementApiStatus() returns and hands its result back unchanged.
 */
suspend fun Api33Ext5JavaImpl.getMeasurementApiStatus(): Any {
    return mMeasurementManager.getMeasurementApiStatus()
}
