package app.settings2

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.app.Dialog
import android.content.Intent
import com.pn.batteryalarm.R
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity

/** What the battery-alarm settings screen shows; it carries no fields yet. */
class BatteryAlarmState

/**
 * View model of the battery-alarm settings screen: a stream of one-off events and the screen
 * state. Both start empty.
 */
class BatteryAlarmViewModel : ViewModel() {
    /**
     * Only the view model can post. Observers see the read-only views.
     */
    private val _eventLiveData = MutableLiveData<Any>()
    val eventLiveData: LiveData<Any> = _eventLiveData
    private val _stateLiveData = MutableLiveData<BatteryAlarmState>()
    val stateLiveData: LiveData<BatteryAlarmState> = _stateLiveData
}

/** Runs onClick at most once per 600 ms, so a double tap does not open a screen twice. */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    // Each call keeps its own timestamp, so separate views do not block each other. Starting at 0
    // lets the first tap through.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes. Example: taps at 1000 and 1400 ms run once;
        // a tap at 1600 runs again, since 600 ≥ 600.
        if (now - lastClick >= 600L) {
            // Only accepted taps move the window, so ignored taps do not extend it.
            lastClick = now
            onClick(view)
        }
    }
}

/** The alarm-sound dialog of the battery-alarm settings: it opens the ringtone picker. */
class AudioConfigurationDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sound_configuration)
            .setPositiveButton(R.string.choose_ringtone) { _, _ ->
                startActivity(Intent(requireContext(), MusicSelectionActivity::class.java))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
