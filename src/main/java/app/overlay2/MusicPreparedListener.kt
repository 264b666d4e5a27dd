package app.overlay2

import android.media.MediaPlayer
import android.util.Log

/**
 * Starts the alert tune once the player is prepared and keeps it looping. kind is the merge index
 * the callers pass (1 for the unplugged overlay).
 */
class MusicPreparedListener(val owner: Any, val path: String, val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        try {
            mp.start()
            // Looping is set after start(); if start() throws, looping stays unset and the failure
            // is only logged.
            mp.isLooping = true
            Log.d("UnpluggedNotificationOverlayController", "Music playback started: $path")
        } catch (e: Exception) {
            Log.e("UnpluggedNotificationOverlayController", "Error starting playback: ${e.message}", e)
        }
    }
}
