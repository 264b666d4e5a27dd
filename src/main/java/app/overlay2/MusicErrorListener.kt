package app.overlay2

import android.media.MediaPlayer
import android.util.Log

/**
 * Logs a player error and resets the player; returning true marks the error as handled so no
 * completion callback follows. kind is the merge index the callers pass.
 */
class MusicErrorListener(val owner: Any, val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.e("UnpluggedNotificationOverlayController", "MediaPlayer error: what=$what, extra=$extra")
        // After reset() the player is idle and needs a new source and a new prepare before it can
        // play again.
        mp.reset()
        return true
    }
}
