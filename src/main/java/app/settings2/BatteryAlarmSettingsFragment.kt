/*
 * Runs a battery alarm settings screen that mirrors boolean preferences in AppPreferences onto
 * switches, writes switch changes back, and starts or stops ChatHeadService as a floating widget
 * based on a stored flag and the overlay permission. onCreate builds the PermissionHelper and a
 * high-importance alert channel. setupListeners wires the rows, switches and settings list.
 * onResume re-reads every preference, refreshes the temperature and language texts and closes any
 * overlay dialog still open. While notifications are enabled, a battery broadcast receiver lives
 * from onStart to onStop and pushes the current temperature to BatteryNotificationUtil.
 */
package app.settings2

import adapter.SettingsAdapter
import app.ui2.TemperatureAlertFragment
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.ui.StatusBinder
import app.listeners.ClickHandler
import app.listeners.ObserverAdapter
import com.pn.batteryalarm.R
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService
import databinding.BatteryAlarmBinding
import app.settings.OverlayPermissionDialog
import notification.BatteryNotificationUtil
import permissions.PermissionHelper
import com.pn.batteryalarm.component.language.LanguageActivity
import prefs.AppPreferences

class BatteryAlarmSettingsFragment : Hilt_BatteryAlarmSettingsFragment<BatteryAlarmBinding>() {

    private val viewModel: BatteryAlarmViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Read in setupListeners, onResume, onStart and onStop, so it must be assigned before the view
     * is set up, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var spManager: AppPreferences
    /**
     * Used by the battery receiver, onResume and onStop to show, update and remove the temperature
     * notification; lateinit like spManager.
     */
    lateinit var batteryNotificationUtil: BatteryNotificationUtil
    /**
     * The result is routed to the notification-permission handler with request code 1005.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionHelper.onPermissionResult(
                isGranted, "NOTIFICATIONS_CHANNEL_ID",
                requireContext().getString(R.string.notification_permission_label),
                requireContext().getString(R.string.notification_permission_description), 1005
            )
        }


    /**
     * True from opening OverlayPermissionDialog until the dialog is dismissed, settings are
     * opened, or the next onResume, which leaves it false in every case.
     */
    @JvmField
    var overlayDialogShown = false
    /**
     * Read once in onResume and then cleared; only the value "floating_widget_enabled" changes the
     * UI.
     */
    private var pendingPreferenceKey: String? = null
    /**
     * Built in setupListeners and filled by the settingsItems observer.
     */
    lateinit var settingsAdapter: SettingsAdapter
    /**
     * Created in onCreate; the launcher callback and every overlay check through
     * permissionHelper.context depend on it.
     */
    lateinit var permissionHelper: PermissionHelper
    /**
     * Checked in onResume together with permissionHelper.isGranted(); showing the dialog clears
     * it, so the dialog opens once per request.
     */
    private var showNotificationDialogOnResume = false



    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * and never reach a binding that no longer exists.
     */
    override fun observeViewModel() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                else -> {}
            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            updateUIState(state)
        }
        // The list fills the adapter (RatingCallback kind 2); the widget flag sets the switch and
        // its status text (StatusBinder kind 1).
        settingsViewModel.settingsItems.observe(viewLifecycleOwner, ObserverAdapter(2, RatingCallback(this, 2)))
        settingsViewModel.floatingWidgetEnabled.observe(viewLifecycleOwner, ObserverAdapter(4, StatusBinder(this, binding, 1)))
    }

    private fun updateUIState(state: BatteryAlarmState) {
        with(binding) {
        }
    }

    override fun setupListeners() {
        with(binding) {
            notificationRow.setOnSingleClickListener {
                showNotificationPermissionDialog()
            }
            // Opens the same dialog, with the same tag, as the sound configuration item in the
            // settings list.
            ringtoneRow.setOnSingleClickListener {
                val audioConfigurationDialogFragment = AudioConfigurationDialogFragment()
                audioConfigurationDialogFragment.show(requireActivity().supportFragmentManager, "audioConfigurationDialogFragment")
            }


            // The preference is written first, so the stored flag follows the switch even when the
            // service cannot start yet. This listener is attached before the switch gets its
            // initial state at the end of this method, so that assignment also runs it whenever it
            // changes the switch.
            floatingWidgetSwitch.switchCompat.setOnCheckedChangeListener { _, isChecked ->
                spManager.putBoolean("floating_widget_enabled", isChecked)
                val context = requireContext()
                val intent = Intent(context, ChatHeadService::class.java)
                if (isChecked) {
                    // Without overlay permission, the preference is still saved as on and the
                    // permission is asked for; onResume starts the service once it is granted.
                    if (Settings.canDrawOverlays(permissionHelper.context)) {
                        ContextCompat.startForegroundService(requireContext(), intent)
                    } else requestOverlayPermission()


                } else {
                    // Stopping a service that is not running does nothing beyond returning false.
                    requireContext().stopService(intent)
                }

            }


            // The stored value is applied before the listener is attached, so this first
            // setChecked writes nothing back; a missing key counts as on.
            vibrationSwitch.switchCompat.setChecked(spManager.getBoolean("vibration_enabled", true))
            vibrationSwitch.switchCompat.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                spManager.putBoolean(
                    "vibration_enabled",
                    isChecked
                )
            }

            alarmSilentSwitch.switchCompat.setChecked(spManager.getBoolean("alarm_silent_mode_enabled", true))
            alarmSilentSwitch.switchCompat.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                spManager.putBoolean(
                    "alarm_silent_mode_enabled",
                    isChecked
                )
            }

            vibrateSilentSwitch.switchCompat.setChecked(spManager.getBoolean("vibrate_silent_mode_enabled", true))
            vibrateSilentSwitch.switchCompat.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                spManager.putBoolean(
                    "vibrate_silent_mode_enabled",
                    isChecked
                )
            }


            languageRow.setOnSingleClickListener {
                val intent = Intent(requireContext(), LanguageActivity::class.java)
                startActivity(intent)
            }

            // The icon toggles the unit between Celsius and Fahrenheit (ClickHandler's default kind).
            temperatureIcon.setOnClickListener(ClickHandler(this@BatteryAlarmSettingsFragment, 17))


            settingsAdapter = SettingsAdapter(requireActivity())
            binding.settingsList.layoutManager = LinearLayoutManager(requireActivity())
            binding.settingsList.adapter = settingsAdapter
            settingsAdapter.setOnItemClickListener { onItemClick(it) }

            // Shown on only with the overlay permission, so the listener asks for nothing by itself.
            floatingWidgetSwitch.switchCompat.isChecked =
                spManager.getBoolean("floating_widget_enabled", false) && Settings.canDrawOverlays(permissionHelper.context)
        }
    }


    /**
     * The container is ignored and the layout is inflated without a parent.
     */
    override fun createBinding(container: ViewGroup?): BatteryAlarmBinding {
        return BatteryAlarmBinding.inflate(layoutInflater)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any other setup, because the permission launcher callback and all overlay
        // checks use it.
        permissionHelper = PermissionHelper(requireContext())
        // Re-creating an existing channel id on later onCreate calls keeps the user's channel
        // settings, so IMPORTANCE_HIGH only takes effect the first time.
        val channelId = "BATTERY_ALERT_CHANNEL"
        val name = requireContext().getString(R.string.pref_channelName)
        val description = requireContext().getString(R.string.pref_channelDescription)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, name, importance)
        channel.setDescription(description)
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Setting items are matched by key against string resources, and an unknown key returns
     * without action; every other item type goes to RatingCallback with kind 0.
     */
    fun onItemClick(item: SettingsItem) {
        when (item) {
            is SettingsItem.Setting -> when (item.key) {
                // With the permission granted, this toggles the stored widget flag; without it,
                // the overlay dialog opens.
                getString(R.string.operation_mode_key) -> requestOverlayPermission()

                getString(R.string.sound_configuration_key) -> onSoundConfigurationClicked(
                    item.key
                )


                else -> {
                    return
                }
            }

            else -> RatingCallback(this, 0).invoke(item)
        }
    }

    /**
     * The key is not used; this opens the same dialog as the ringtone row.
     */
    private fun onSoundConfigurationClicked(key: String?) {
        val audioConfigurationDialogFragment = AudioConfigurationDialogFragment()
        audioConfigurationDialogFragment.show(
            requireActivity().supportFragmentManager, "audioConfigurationDialogFragment"
        )
    }


    /**
     * Has three outcomes. With the permission granted and the flag off, it turns the widget on and
     * starts the service. With the permission granted and the flag on, it turns the widget off and
     * stops the service. Without the permission, it opens the dialog unless one is already up.
     */
    private fun requestOverlayPermission() {
        if (permissionHelper.isOverlayPermissionGranted()) {
            if (!spManager.getBoolean("floating_widget_enabled", false)) {
                spManager.putBoolean("floating_widget_enabled", true)
                // Changing isChecked runs the switch listener, which stores the same value and
                // asks for the service again; starting a running service only delivers another
                // start command.
                binding.floatingWidgetSwitch.switchCompat.isChecked = true
                ContextCompat.startForegroundService(
                    requireContext(),
                    Intent(requireContext(), ChatHeadService::class.java)
                )
            } else {
                spManager.putBoolean("floating_widget_enabled", false)
                binding.floatingWidgetSwitch.switchCompat.isChecked = false
                requireContext().stopService(
                    Intent(
                        requireContext(),
                        ChatHeadService::class.java
                    )
                )
            }
        } else if (!overlayDialogShown && !OverlayPermissionDialog.visible) {
            // The flag and OverlayPermissionDialog.visible together stop repeated clicks from
            // stacking dialogs. The switch is shown as on while the dialog is open; dismissing the
            // dialog turns it back off.
            overlayDialogShown = true
            // The flag is set first because this assignment runs the switch listener, which,
            // without the permission, calls back into this method; with the flag already true,
            // that nested call does nothing.
            binding.floatingWidgetSwitch.switchCompat.isChecked = true


            val overlayPermissionDialog = OverlayPermissionDialog()
            overlayPermissionDialog.show(childFragmentManager, "OverlayPermissionDialog")
            overlayPermissionDialog.setOverlayPermissionListener(object :
                OverlayPermissionDialog.OverlayPermissionListener {
                override fun onOverlayPermissionDialogDismissed() {
                    overlayDialogShown = false
                    // Turning the switch off runs its listener, which stores false and stops
                    // ChatHeadService.
                    binding.floatingWidgetSwitch.switchCompat.isChecked =
                        false
                }

                override fun onOpenSettingsClicked() {
                    // The switch is left as it is here; onResume settles it and the dialog when
                    // the screen returns. The package URI opens the overlay setting for this app.
                    overlayDialogShown = false

                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    )
                    startActivity(intent)

                }
            })
        }
    }

    /** Shows the unit chosen under KEY_TEMPERATURE_UNIT (icon, summary and status text). */
    fun updateTemperatureUnit() {
        updateTemperatureIcon()
        updateTemperatureText()
    }

    /**
     * A true or missing KEY_TEMPERATURE_UNIT selects the Celsius icon and summary.
     */
    private fun updateTemperatureIcon() {
        val iconRes: Int
        val textRes: Int
        if (spManager.getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            iconRes = R.drawable.ic_temperature_celsius
            textRes = R.string.temperature_notification_summary_celsius
        } else {
            iconRes = R.drawable.ic_temperature_fahrenheit
            textRes = R.string.temperature_notification_summary_fahrenheit
        }

        with(binding) {
            temperatureIcon.setImageResource(iconRes)
            temperatureUnitText.setText(textRes)
        }
    }


    /**
     * Non-null only from registerBatteryReceiver until the next onStop.
     */
    private var batteryReceiver: BroadcastReceiver? = null

    /**
     * ACTION_BATTERY_CHANGED is sticky, so onReceive runs right after registration with the
     * current reading and again on each change. The extra is in tenths of a degree Celsius: 315
     * becomes 31 by integer division, and a missing extra gives 0.
     */
    private fun registerBatteryReceiver() {
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val temperature = intent.getIntExtra("temperature", 0) / 10
                batteryNotificationUtil.showTemperature(requireContext(), temperature)
                batteryNotificationUtil.updateTemperatureNotification(requireContext(), temperature)
            }
        }
        // requireContext throws IllegalStateException when detached; batteryReceiver then stays
        // set without being registered, and onStop's catch covers that case.
        try {
            requireContext().registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        } catch (_: IllegalStateException) {
        }
    }


    /**
     * The dialog gets updateTemperatureText as its callback, so the status line refreshes after
     * the alert settings change.
     */
    fun showNotificationPermissionDialog() {
        val dialog = TemperatureAlertFragment(
            spManager,
            permissionHelper
        ) { updateTemperatureText() }
        dialog.show(parentFragmentManager, "EnableNotificationDialog")
        showNotificationDialogOnResume = false
    }

    /**
     * Every switch is re-synced because preferences can change while the screen is hidden.
     * setChecked runs an attached listener only when the value differs, and the listener then
     * writes the same value back.
     */
    override fun onResume() {
        super.onResume()
        // A missing key defaults to true here too, as in setupListeners and the alarm code.
        binding.vibrationSwitch.switchCompat.setChecked(spManager.getBoolean("vibration_enabled", true))

        binding.alarmSilentSwitch.switchCompat.setChecked(spManager.getBoolean("alarm_silent_mode_enabled", true))
        binding.vibrateSilentSwitch.switchCompat.setChecked(
            spManager.getBoolean("vibrate_silent_mode_enabled", true))

        updateTemperatureIcon()

        // Keeps the text before the last dot; a code with no dot is shown whole.
        binding.languageText.text = spManager.selectedLanguage.code.substringBeforeLast(".")
        updateTemperatureText()



        if (showNotificationDialogOnResume && permissionHelper.isGranted()) {
            showNotificationPermissionDialog()
        }

        pendingPreferenceKey?.let {
            val overlayGranted = Settings.canDrawOverlays(permissionHelper.context)
            if (it == "floating_widget_enabled") {
                val serviceRunning = overlayGranted && spManager.getBoolean(it, false)
                binding.floatingWidgetSwitch.switchCompat.isChecked =
                    serviceRunning
            }
            pendingPreferenceKey = null
        }


        // registerReceiver with a null receiver registers nothing and returns the last sticky
        // battery intent, or null. The context?. calls skip all of this when the fragment is
        // detached.
        if (spManager.getBoolean("key_enable_notification", false)) {
            val intent = context?.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            if (intent != null) {
                val temperature = intent.getIntExtra("temperature", 0) / 10
                context?.let {
                    batteryNotificationUtil.showTemperature(it, temperature)
                    batteryNotificationUtil.updateTemperatureNotification(
                        it,
                        temperature
                    )
                }
            }
        }

        // The !! throws NullPointerException if AppPreferences.instance is unset.
        val currentOption = AppPreferences.instance!!.selectedLanguage

        // Shows the chosen language's name.
        try {
            binding.modeText.text = currentOption.name
        } catch (ignore: Resources.NotFoundException) {
            binding.modeText.text = getString(R.string.temperature_unit)
        }


        if (Settings.canDrawOverlays(permissionHelper.context)) {
            // serviceRunning is the stored flag itself, so the service is requested on each resume
            // whenever the flag is on and overlays are allowed.
            val serviceRunning = spManager.getBoolean("floating_widget_enabled", false)
            if (spManager.getBoolean("floating_widget_enabled", false) && serviceRunning) {
                ContextCompat.startForegroundService(
                    requireContext(),
                    Intent(requireContext(), ChatHeadService::class.java)
                )
            }
        }


        if (!Settings.canDrawOverlays(permissionHelper.context) || overlayDialogShown) {
            overlayDialogShown = false
        }

        if (OverlayPermissionDialog.visible) {
            val dialog =
                childFragmentManager.findFragmentByTag("OverlayPermissionDialog") as? OverlayPermissionDialog
            if (dialog != null) {
                // Turning the switch off afterwards runs its listener, which stores false and
                // stops ChatHeadService.
                dialog.dismiss()
                overlayDialogShown = false
                binding.floatingWidgetSwitch.switchCompat.isChecked = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only if notifications are enabled at start time; a change
        // made later takes effect at the next onStart.
        if (spManager.getBoolean("key_enable_notification", false)) {
            registerBatteryReceiver()
        }
    }

    override fun onStop() {
        super.onStop()
        batteryReceiver?.let {
            try {
                // IllegalArgumentException is thrown for a receiver that was never registered, as
                // after the caught failure in registerBatteryReceiver.
                requireContext().unregisterReceiver(it)
            } catch (_: java.lang.IllegalArgumentException) {
            }
        }
        batteryReceiver = null
        // The notification is removed only when notifications are disabled, so an enabled one
        // stays after the screen stops.
        if (!spManager.getBoolean(
                "key_enable_notification",
                false
            )
        ) {
            batteryNotificationUtil.removeTemperatureNotification(requireContext())
        }
    }

    private fun updateTemperatureText() {
        // Guards calls from the dialog callback that may arrive after the fragment has detached.
        if (!isAdded) return
        if (!spManager.getBoolean("key_enable_notification", false)) {
            binding.notificationStatusText.text = getString(R.string.battery_title)
            return
        }
        // With the default of 36 in Celsius, the text ends in "> 36°C". At 10 or below it gets
        // "<", from 11 to 35 the value is shown alone, and above 35 it gets ">".
        val temp = spManager.prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 36)
        binding.notificationStatusText.text = getString(R.string.battery_title_enabled) + " " + when {
            temp <= 10 -> "< " + requireActivity().formatTemperature(temp)
            temp > 10 && temp <= 35 -> requireActivity().formatTemperature(temp)
            temp in 36..40 -> "> " + requireActivity().formatTemperature(temp)
            temp in 41..45 -> "> " + requireActivity().formatTemperature(temp)
            temp in 46..50 -> "> " + requireActivity().formatTemperature(temp)
            temp > 50 -> "> " + requireActivity().formatTemperature(temp)
            else -> requireActivity().formatTemperature(temp)
        }
    }

    // Formats a Celsius value in the unit stored under KEY_TEMPERATURE_UNIT (true means Celsius)
    private fun Context.formatTemperature(temp: Int): String =
        if (spManager.getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            "$temp\u00b0C"
        } else {
            "${(temp.toDouble() * 9 / 5 + 32).toInt()}\u00b0F"
        }
}
