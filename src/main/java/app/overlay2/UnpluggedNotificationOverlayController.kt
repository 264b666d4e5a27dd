/*
 * Starts the unplugged alert as soon as it is constructed. Init stores a vibrator in
 * ActivityLauncher, wires the action container's click handler, reads the selected tune and three
 * preference flags, then uses the ringer mode to decide whether to vibrate and whether to play.
 * Playback saves the music stream level, raises it to maximum, copies asset tunes to the cache and
 * prepares a MediaPlayer asynchronously with its listeners. dismiss and stopPlayback undo this in
 * order: release the player, cancel the shared vibrator, restore the saved level.
 */
package app.overlay2

import app.views.UnpluggedPageBinding
import listener.OverlayListener
import app.util.ActivityLauncher
import prefs.AppPreferences
import app.listeners.ClickHandler

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.widget.LinearLayout

import java.io.File
import java.io.IOException

class UnpluggedNotificationOverlayController(
    binding: UnpluggedPageBinding,
    val context: Context,
    spManager: AppPreferences,
    val listener: OverlayListener
) {

    /**
     * Null until init starts a tune and again after stopPlayback; a new player releases the
     * previous one before replacing it.
     */
    var mediaPlayer: MediaPlayer? = null
    var currentMusic: String? = null
    /**
     * Set only once the volume read succeeds, so when playback is skipped stopPlayback leaves the
     * stream level alone.
     */
    var originalVolume: Int? = null

    init {
        // Initialize vibration service
        val activityLauncher = ActivityLauncher
        // Same vibrator choice as the battery alert controller; it overwrites the vibrator shared
        // through ActivityLauncher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            activityLauncher.vibrator = vibratorManager.defaultVibrator
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            activityLauncher.vibrator = vibrator
        }

        // Set up the click listener
        binding.actionContainer.setOnClickListener(ClickHandler(this, 6))

        // Get selected music and play it
        val musicDetails = spManager.getSelectedMusic()
        Log.d("UnpluggedNotificationOverlayController", "Selected music for playback: $musicDetails")
        // Declared var because an asset URI is swapped for its cache file path before
        // setDataSource.
        var musicToPlay = musicDetails.path
        Log.d("UnpluggedNotificationOverlayController", "Playing music: $musicToPlay")

        // Check silent mode
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Vibrate-only counts as silent, so a phone set to vibrate falls under the silent-mode
        // preferences too.
        val isSilentMode = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE

        // Get alarm settings
        val isVibrateEnabled = spManager.getBoolean("vibration_enabled", true)
        // All three flags default to true, so with nothing stored the alert vibrates and plays
        // even in silent mode.
        val alarmInSilentMode = spManager.getBoolean("alarm_silent_mode_enabled", true)
        val shouldVibrateInSilentMode = spManager.getBoolean("vibrate_silent_mode_enabled", true)

        Log.d("UnpluggedNotificationOverlayController", "Vibrate enabled: $isVibrateEnabled, Silent mode: $isSilentMode, Vibrate in silent mode: $shouldVibrateInSilentMode")

        // Start vibration
        // Same rule as the battery alert page: vibration must be on, and in silent mode
        // vibrate-in-silent must be on too.
        if (isVibrateEnabled && (!isSilentMode || shouldVibrateInSilentMode)) {
            activityLauncher.startVibration(context)
            Log.d("UnpluggedNotificationOverlayController", "Starting vibration")
        } else {
            // Reached e.g. with vibration on, ringer in vibrate mode and vibrate-in-silent off:
            // isSilentMode is true and the flag false, so the condition fails.
            Log.d("UnpluggedNotificationOverlayController", "Vibration skipped: vibrateEnabled=$isVibrateEnabled, isSilentMode=$isSilentMode, vibrateInSilentMode=$shouldVibrateInSilentMode")
        }

        // Play music
        if (isSilentMode && !alarmInSilentMode) {
            // Only this combination skips the tune; with a normal ringer the tune plays whatever
            // alarmInSilentMode holds.
            Log.d("UnpluggedNotificationOverlayController", "Phone is in silent mode and alarm in silent mode is disabled; skipping ringtone")
        } else {
            try {
                // Save original volume and set to maximum
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Flags 0 changes the level without showing volume UI; raising it before
                // preparation means the tune starts at full volume.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                Log.d("UnpluggedNotificationOverlayController", "Set music stream volume to maximum: $maxVolume, original: $originalVolume")
            } catch (e: Exception) {
                Log.e("UnpluggedNotificationOverlayController", "Error setting max volume: ${e.message}", e)
            }

            // mediaPlayer starts null, so this branch is taken only if the same path is already
            // playing in this instance.
            if (mediaPlayer?.isPlaying == true && currentMusic == musicToPlay) {
                Log.d("UnpluggedNotificationOverlayController", "Music already playing: $musicToPlay")
            } else {
                currentMusic = musicToPlay
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()

                try {
                    if (musicToPlay.startsWith("file:///android_asset/")) {
                        musicToPlay = copyAssetToCache(musicToPlay.removePrefix("file:///android_asset/"))
                    }
                    mediaPlayer?.setDataSource(musicToPlay)
                    mediaPlayer?.setOnPreparedListener(MusicPreparedListener(this, musicToPlay, 1))
                    mediaPlayer?.setOnErrorListener(MusicErrorListener(this, 1))
                    // prepareAsync returns before loading ends, so the constructor does not wait;
                    // later failures go to the error listener, synchronous ones to the catch
                    // below.
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    // The new, unprepared player stays in mediaPlayer here, and stopPlayback later
                    // stops and releases it.
                    Log.e("UnpluggedNotificationOverlayController", "Error playing music: ${e.message}", e)
                }
            }
        }
    }

    /** Called when the overlay's action closes it: stops the tune and the vibration. */
    fun dismiss() {
        // Delegates entirely, so dismissing and stopping playback have the same effect.
        stopPlayback()
    }

    fun stopPlayback() {
        // Stop and release media player
        Log.d("UnpluggedNotificationOverlayController", "Cleaning up UnpluggedNotificationOverlayController")
        // stop() is called even if playback never started; before preparation or after a failed
        // data source it throws, and the player is still released.
        mediaPlayer?.apply {
            try {
                stop()
            } catch (e: IllegalStateException) {
                Log.e("UnpluggedNotificationOverlayController", "Error stopping music: ${e.message}", e)
            }
            release()
        }
        // With both fields cleared, a second call skips the player block instead of touching a
        // released player.
        mediaPlayer = null
        currentMusic = null

        // Stop vibration
        ActivityLauncher.vibrator?.cancel()
        Log.d("UnpluggedNotificationOverlayController", "Vibration stopped")

        // Restore original volume
        originalVolume?.let { volume ->
            try {
                // originalVolume is not cleared, so each further call sets the stream back to the
                // same saved level.
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                Log.d("UnpluggedNotificationOverlayController", "Restored music stream volume to: $volume")
            } catch (e: Exception) {
                Log.e("UnpluggedNotificationOverlayController", "Error restoring volume: ${e.message}", e)
            }
        }
    }

    /**
     * Same copy as in the battery alert controller: the file is named after the last path segment,
     * overwritten if present, and its path returned even after an IOException, so setDataSource
     * may get a missing or incomplete file.
     */
    fun copyAssetToCache(assetPath: String): String {
        val cacheFile = File(context.cacheDir, assetPath.substringAfterLast("/"))
        try {
            context.assets.open(assetPath).use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Log.d("UnpluggedNotificationOverlayController", "Copied asset to cache: ${cacheFile.absolutePath}")
        } catch (e: IOException) {
            Log.e("UnpluggedNotificationOverlayController", "Error copying asset to cache: ${e.message}", e)
        }
        return cacheFile.absolutePath
    }
}
