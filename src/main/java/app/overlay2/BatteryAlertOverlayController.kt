/*
 * Drives the battery alert overlay. Construction puts a platform vibrator into the shared
 * ActivityLauncher holder, attaches a click handler to the action button and registers
 * batteryReceiver for local broadcasts with the BATTERY_UPDATE action, in that order. After that,
 * showAlert fills in the title, subtitle, image and title color on demand, and copyAssetToCache
 * turns a bundled asset into a file path in the app cache.
 */
package app.overlay2

import app.databinding.AlertBinding
import app.util.ActivityLauncher
import prefs.AppPreferences
import listener.OverlayListener
import app.listeners.ClickHandler
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

import java.io.File
import java.io.IOException

class BatteryAlertOverlayController(
    val alertBinding: AlertBinding,
    val context: Context,
    val settingsStore: AppPreferences,
    val alertListener: OverlayListener
) {

    // Media playback state
    var mediaPlayer: MediaPlayer? = null
    var originalVolume: Int? = null
    var musicPath: String? = null

    // Battery update receiver
    var receiverRegistered = false
    /**
     * Property initializers run before the init block, so this receiver already exists when init
     * registers it.
     */
    val batteryReceiver = receivers.AppEventReceiver(this, 4)

    init {
        // Initialize vibration
        val activityLauncher = ActivityLauncher
        // API 31 and later take the default vibrator from VibratorManager, while older releases
        // use VIBRATOR_SERVICE directly; the value replaces any vibrator ActivityLauncher held
        // before.
        activityLauncher.vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        }

        // Set button click listener
        alertBinding.actionButton.setOnClickListener(ClickHandler(this, 5))

        // Register battery receiver
        if (!receiverRegistered) {
            // receiverRegistered is still false at this point, so registration is always tried; if
            // it throws, the flag stays false and no updates reach batteryReceiver.
            try {
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(batteryReceiver, IntentFilter("com.battery.alarm.BATTERY_UPDATE"))
                receiverRegistered = true
                Log.d("BatteryAlertOverlayController", "Battery receiver registered successfully")
            } catch (e: Exception) {
                Log.e("BatteryAlertOverlayController", "Failed to register battery receiver: ${e.message}")
            }
        }

        Log.d("BatteryAlertOverlayController", "VibrationManager initialized, hasVibrator: ${activityLauncher.vibrator?.hasVibrator() == true}")
    }

    /**
     * The path is built before the copy and returned even when the IOException branch ran, so the
     * file there may be missing, stale or incomplete; an existing file is overwritten, e.g.
     * "sounds/alarm.mp3" becomes <cacheDir>/alarm.mp3.
     */
    fun copyAssetToCache(assetPath: String): String {
        // The cache file name comes from the part of the asset path after its last "/", so assets mapping to the same
        // name overwrite each other.
        val cacheFile = File(context.cacheDir, assetPath.substringAfterLast("/"))
        try {
            context.assets.open(assetPath).use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Log.d("BatteryAlertOverlayController", "Copied asset to cache: ${cacheFile.absolutePath}")
        } catch (e: IOException) {
            Log.e("BatteryAlertOverlayController", "Error copying asset to cache: ${e.message}", e)
        }
        return cacheFile.absolutePath
    }

    /**
     * colorRes must be a color resource; getColor throws if it is not found.
     */
    fun showAlert(iconRes: Int, colorRes: Int, title: String, message: String) {
        alertBinding.alertTitle.text = title
        alertBinding.alertSubtitle.text = message
        alertBinding.alertImage.setImageResource(iconRes)
        alertBinding.alertTitle.setTextColor(context.getColor(colorRes))
        Log.d("BatteryAlertOverlayController", "Showing alert: $title - $message, imageResId: $iconRes")
    }
}
