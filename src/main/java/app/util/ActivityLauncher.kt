package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Small shared helpers: opening a screen, and the vibrator the alert overlays share (the last
 * overlay controller created sets it; cleanup cancels it).
 */
object ActivityLauncher {
    var vibrator: Vibrator? = null

    /**
     * Lets Java callers write ActivityLauncher.launch(...) without going through INSTANCE.
     */
    @JvmStatic
    fun launch(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    /** Vibrates in a repeating 0.5 s on / 0.5 s off pattern until cancelled. */
    fun startVibration(context: Context) {
        // Does nothing until an overlay controller has set the vibrator.
        val v = vibrator ?: return
        if (!v.hasVibrator()) return
        // Waveform timings: start at once, vibrate 500 ms, pause 500 ms.
        val pattern = longArrayOf(0L, 500L, 500L)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the whole pattern until cancel() is called.
            v.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(pattern, 0)
        }
    }
}
