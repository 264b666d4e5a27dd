package app.ads.coroutine

import android.net.Uri
import app.ads.coroutine.d_2

/**
 * Passes uri straight to a.i; the caller's coroutine suspends until that call returns.
 */
suspend fun d_2.openUri(uri: Uri) {
    a.i(uri)
}
