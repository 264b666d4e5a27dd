package app.ads.coroutine

import app.ads.coroutine.d_2

/**
 * Suspends until the receiver's a.c() returns and hands its result back unchanged.
 */
suspend fun d_2.fetchAd(): Any {
    return a.c()
}
