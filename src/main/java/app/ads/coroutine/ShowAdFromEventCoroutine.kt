package app.ads.coroutine

import android.net.Uri
import android.view.InputEvent
import app.ads.coroutine.d_2

/**
 * Passes uri and event straight to a.f; the caller's coroutine suspends until that call returns.
 */
suspend fun d_2.showAdFromEvent(uri: Uri, event: InputEvent) {
    a.f(uri, event)
}
