package startup

import android.os.SystemClock
import android.util.Log

/**
 * The last step of App.onCreate: it notes when the process finished starting. [startedAt] is
 * the elapsed-realtime of that moment (0 until it runs).
 */
object StartupTask {
    @JvmField
    var startedAt: Long = 0L

    fun run(arg: Any?) {
        // Elapsed realtime counts from boot, not wall-clock time, and includes deep sleep.
        startedAt = SystemClock.elapsedRealtime()
        Log.d("StartupTask", "Application started at $startedAt ms")
    }
}
