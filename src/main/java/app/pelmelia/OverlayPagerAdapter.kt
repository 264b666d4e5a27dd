/*
 * Supplies a three-page RecyclerView pager whose pages are a charging screen, the page built from
 * switch_row, and a battery alert, in that order. onCreateViewHolder gives each view holder this
 * adapter's controllers list, and onBindViewHolder creates one controller per holder, once, and
 * adds it to that list. Binding the alert page also has side effects: it may start vibration,
 * forces the music stream to maximum volume, loops the selected track, and fills the text and icon
 * by alertType. cleanupControllers should run when the overlay goes away, to undo those effects
 * and unregister receivers, and it then empties the list.
 */
package app.pelmelia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.overlay2.BatteryAlertOverlayController
import app.overlay2.UnpluggedNotificationOverlayController
import app.databinding.AlertBinding
import app.databinding.ChargingOverlayBinding
import listener.OverlayListener
import app.util.ActivityLauncher
import prefs.AppPreferences
import app.views.UnpluggedPageBinding
import com.pn.batteryalarm.R

/**
 * alertType picks the alert page's icon, color and text; null or any value other than "full",
 * "low" or "temperature" falls through to the default branch.
 */
class OverlayPagerAdapter(private val context: Context,
    private val listener: OverlayListener,
    private val prefsManager: AppPreferences,
    private val alertType: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position order is fixed: 0 is the charging page, 1 is switch_row and 2 is the alert, so
     * getItemCount is always 3. Each layout id also serves as the view type.
     */
    private val layoutIds = listOf(R.layout.charging_overlay, R.layout.switch_row, R.layout.alert)
    /**
     * Typed Any because it holds three unrelated controller classes; cleanupControllers tells them
     * apart with a type check and ignores anything else.
     */
    private val controllers = arrayListOf<Any>()
    /**
     * Each controller type gets its own teardown. Failures are caught per step, so one bad
     * controller does not stop the loop or skip the list clearing at the end.
     */
    fun cleanupControllers() {
        Log.d("OverlayPagerAdapter", "Cleaning up controllers")
        controllers.forEach { controller ->
            when (controller) {
                is UnpluggedNotificationOverlayController -> controller.stopPlayback()
                is ChargingOverlayController -> {
                    // The pending close timer is removed before the receiver is unregistered. The
                    // whole block shares one try, so an error (for example unregistering a
                    // receiver that is not registered) is logged and the next controller is still
                    // handled.
                    try {
                        controller.closeTimer?.let { controller.mainHandler.removeCallbacks(it) }
                        // This receiver was registered on the Context, unlike the alert
                        // controller's receiver, which goes through LocalBroadcastManager.
                        controller.context.unregisterReceiver(controller.batteryReceiver)
                        Log.d("ChargingOverlayController", "Battery receiver unregistered")
                    } catch (e: Exception) {
                        Log.e("ChargingOverlayController", "Error during cleanup: ${e.message}")
                    }
                }
                is BatteryAlertOverlayController -> {
                    Log.d("BatteryAlertOverlayController", "Cleaning up BatteryAlertOverlayController")

                    // Unregister battery receiver
                    if (controller.receiverRegistered) {
                        try {
                            LocalBroadcastManager.getInstance(controller.context).unregisterReceiver(controller.batteryReceiver)
                            controller.receiverRegistered = false
                            Log.d("BatteryAlertOverlayController", "Battery receiver unregistered successfully")
                        } catch (e: Exception) {
                            Log.e("BatteryAlertOverlayController", "Failed to unregister battery receiver: ${e.message}")
                        }
                    }

                    // Stop music playback; a player still preparing, or whose data source failed,
                    // throws here and is released all the same.
                    try {
                        controller.mediaPlayer?.stop()
                    } catch (e: IllegalStateException) {
                        Log.e("BatteryAlertOverlayController", "Error stopping music: ${e.message}", e)
                    }
                    // Setting mediaPlayer to null matters for onBindViewHolder: a null player
                    // makes the next bind create a fresh one instead of using the released
                    // instance.
                    controller.mediaPlayer?.release()
                    controller.mediaPlayer = null
                    controller.musicPath = null  // Clear track reference

                    // Stop vibration
                    ActivityLauncher.vibrator?.cancel()
                    Log.d("BatteryAlertOverlayController", "Vibration stopped")

                    // Volume is put back only if a bind saved a level before forcing the maximum;
                    // if it did not, the stream stays wherever it is.
                    controller.originalVolume?.let { originalVol ->
                        try {
                            val audioManager = controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVol, 0)
                            Log.d("BatteryAlertOverlayController", "Restored music stream volume to: $originalVol")
                        } catch (e: Exception) {
                            Log.e("BatteryAlertOverlayController", "Error restoring volume: ${e.message}", e)
                        }
                    }


                }
            }
        }
        // Only the list is emptied. Each holder keeps its own controller field.
        controllers.clear() // Clear the list after cleanup
    }
    override fun getItemCount(): Int = layoutIds.size

    /**
     * Returns the layout id itself, so onCreateViewHolder can pass viewType straight to inflate.
     */
    override fun getItemViewType(position: Int): Int = layoutIds[position]

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself. The exception can only fire for an id that is not in layoutIds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            R.layout.charging_overlay -> {
                val binding = ChargingOverlayBinding.bind(inflater.inflate(viewType, parent, false))
                ChargingOverlayViewHolder(binding, controllers)
            }
            R.layout.switch_row -> {
                val binding = UnpluggedPageBinding.bind(inflater.inflate(viewType, parent, false))
                UnpluggedNotificationViewHolder(binding, controllers)
            }
            R.layout.alert -> {
                val binding = AlertBinding.bind(inflater.inflate(viewType, parent, false))
                BatteryAlertViewHolder(binding, controllers)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * This can run more than once for the same holder. The null checks keep it to one controller
     * per holder, but the alert branch below repeats its sound, vibration and volume logic on
     * every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChargingOverlayViewHolder -> {
                if (holder.overlayController == null) {
                    holder.overlayController = ChargingOverlayController(holder.binding, context, prefsManager, listener)
                    // The controller goes into the holder's controllers list, which is the list
                    // this adapter passed in onCreateViewHolder, so cleanupControllers can reach
                    // it.
                    holder.controllers.add(holder.overlayController!!)
                }
            }
            is UnpluggedNotificationViewHolder -> {
                if (holder.unpluggedController == null) {
                    holder.unpluggedController = UnpluggedNotificationOverlayController(holder.binding, context, prefsManager, listener)
                    holder.controllers.add(holder.unpluggedController!!)
                }
            }
            is BatteryAlertViewHolder -> {

                if (holder.controller == null) {
                    holder.controller = BatteryAlertOverlayController(holder.binding, context, prefsManager, listener)
                    holder.controllers.add(holder.controller!!)
                }

                // From here on the code runs on every bind of the alert page, not only the first.
                holder.controller?.let { controller ->
                    // MUSIC LOGIC: Get the selected music path.
                    val selectedTrack = controller.settingsStore.getSelectedMusic()
                    Log.d("BatteryAlertOverlayController", "Selected music for playback: $selectedTrack")
                    // The same path is used both to decide whether the current player can be kept
                    // and as the data source for a new one.
                    val musicPath = selectedTrack.path
                    Log.d("BatteryAlertOverlayController", "Playing music: $musicPath")



                    val audioManager = controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Vibrate mode is treated the same as silent. In both, the alarm and vibration
                    // settings below decide what still happens.
                    val isSilentMode = when (audioManager.ringerMode) {
                        AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> true
                        else -> false
                    }
                    Log.d("BatteryAlertOverlayController", "Ringer mode: ${audioManager.ringerMode}, isSilentMode: $isSilentMode")

                    // Vibration: Play if enabled and (not in silent mode or vibrate in silent mode is enabled)
                    val vibrateEnabled = controller.settingsStore.getBoolean("vibration_enabled", true)
                    // All three settings default to true when unset, so by default the alert both
                    // vibrates and plays in silent mode.
                    val alarmInSilentMode = controller.settingsStore.getBoolean("alarm_silent_mode_enabled", true)
                    val vibrateInSilentMode = controller.settingsStore.getBoolean("vibrate_silent_mode_enabled", true)
                    Log.d("BatteryAlertOverlayController", "Settings: vibrateEnabled=$vibrateEnabled, alarmInSilentMode=$alarmInSilentMode, vibrateInSilentMode=$vibrateInSilentMode")

                    // For example, with vibration enabled, the ringer on silent and
                    // vibrate_silent_mode_enabled false, the condition is true && (false ||
                    // false), so vibration is skipped. With the ringer on normal, it runs whatever
                    // the silent setting is.
                    if (vibrateEnabled && (!isSilentMode || vibrateInSilentMode)) {
                        // Check VIBRATE permission before starting vibration
                        if (ContextCompat.checkSelfPermission(controller.context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                            ActivityLauncher.startVibration(controller.context)
                            Log.d("BatteryAlertOverlayController", "Starting vibration")
                            Log.d("BatteryAlertOverlayController", "Starting vibration")
                        } else {
                            Log.w("BatteryAlertOverlayController", "Vibration permission not granted")
                            Toast.makeText(controller.context, "Vibration permission required", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Log.d("BatteryAlertOverlayController", "Vibration skipped: vibrateEnabled=$vibrateEnabled, isSilentMode=$isSilentMode, vibrateInSilentMode=$vibrateInSilentMode")
                    }

                    // Ringtone: Play if not in silent mode or alarm in silent mode is enabled
                    if (!isSilentMode || alarmInSilentMode) {
                        // Set music stream volume to maximum
                        try {
                            // The current level is saved before forcing maximum so cleanup can put
                            // it back; a later bind keeps the first saved level. If this throws,
                            // originalVolume may be unset and cleanup then restores nothing.
                            if (controller.originalVolume == null) {
                                controller.originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            }
                            // For example, with the stream at 7 of 15, originalVolume becomes 7
                            // and the stream is set to 15; cleanupControllers later sets it back
                            // to 7. The flags value 0 means no volume UI or sound is shown.
                            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                            Log.d("BatteryAlertOverlayController", "Set music stream volume to maximum: ${maxVolume}, original: ${controller.originalVolume}")
                        } catch (e: Exception) {
                            Log.e("BatteryAlertOverlayController", "Error setting max volume: ${e.message}", e)
                        }

                        // Proceed with playback
                        val player = controller.mediaPlayer
                        // A new player is built when none exists, when the current one is not
                        // playing, or when the selected path has changed. isPlaying is false while
                        // prepareAsync is still pending or after an error reset, so a rebind in
                        // those states replaces the player.
                        if (player == null || !player.isPlaying || controller.musicPath != musicPath) {
                            controller.musicPath = musicPath
                            controller.mediaPlayer?.release()
                            controller.mediaPlayer = MediaPlayer().apply {
                                try {
                                    // An asset URI is not a filesystem path. copyAssetToCache is
                                    // given the asset name without the prefix, and its result
                                    // becomes the data source; other paths are used as they are.
                                    val dataSource = if (musicPath.startsWith("file:///android_asset/")) {
                                        controller.copyAssetToCache(musicPath.removePrefix("file:///android_asset/"))
                                    } else {
                                        musicPath
                                    }
                                    setDataSource(dataSource)

                                    setOnPreparedListener { mp ->
                                        try {
                                            // Runs only after prepareAsync finishes. Looping is
                                            // set so the alarm repeats until cleanup stops it.
                                            mp.start()
                                            mp.isLooping = true
                                            Log.d("BatteryAlertOverlayController", "Music playback started successfully")
                                        } catch (e: Exception) {
                                            Log.e("BatteryAlertOverlayController", "Error starting playback: ${e.message}", e)
                                        }
                                    }

                                    setOnErrorListener { mp, what, extra ->
                                        Log.e("BatteryAlertOverlayController", "MediaPlayer error: what=$what, extra=$extra")
                                        // Returning true marks the error as handled, so
                                        // MediaPlayer does not go on to call a completion
                                        // listener. After reset the player is idle and not
                                        // playing, so the next bind replaces it.
                                        mp.reset()
                                        true
                                    }

                                    // Preparation is asynchronous so the bind does not block. The
                                    // listeners are set first so the prepared and error callbacks
                                    // are in place when it completes.
                                    prepareAsync()

                                } catch (e: Exception) {
                                    // If the copy or setDataSource throws, the unstarted player is
                                    // still stored in controller.mediaPlayer. The next bind
                                    // replaces it, and cleanup releases it.
                                    Log.e("BatteryAlertOverlayController", "Error playing music: ${e.message}", e)
                                }
                            }
                        } else {
                            Log.d("BatteryAlertOverlayController", "Music already playing: $musicPath")
                        }
                    } else {
                        Log.d("BatteryAlertOverlayController", "Phone is in silent mode and alarm in silent mode is disabled; skipping ringtone")
                    }

                    // Set UI content based on the alert type.
                    when (alertType) {
                        "full" -> controller.showAlert(
                            iconRes = R.drawable.battery_full,
                            colorRes = R.color.green,
                            title = controller.context.getString(R.string.battery_full_title),
                            message = controller.context.getString(R.string.battery_full_body)
                        )
                        "low" -> controller.showAlert(
                            iconRes = R.drawable.battery_empty,
                            colorRes = R.color.red,
                            title = controller.context.getString(R.string.battery_low_in_title),
                            message = controller.context.getString(R.string.bactiry_low_message)
                        )
                        "temperature" -> controller.showAlert(
                            iconRes = R.drawable.temperature_high,
                            colorRes = R.color.pink,
                            title = controller.context.getString(R.string.temperature_alert_title),
                            message = controller.context.getString(R.string.temperature_alert_message)
                        )
                        else -> {
                            // Also reached when alertType is null. It shows the low-battery icon
                            // and text, but with white instead of red.
                            Log.w("BatteryAlertOverlayController", "Unknown alert type: $alertType")
                            controller.showAlert(
                                iconRes = R.drawable.battery_empty,
                                colorRes = R.color.white, // default alert color
                                title = controller.context.getString(R.string.battery_low_in_title),
                                message = controller.context.getString(R.string.bactiry_low_message)
                            )
                        }
                    }
                }
            }
        }
    }

}
