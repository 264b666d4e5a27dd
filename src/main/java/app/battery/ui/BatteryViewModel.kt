/*
 * Exposes live battery readings and the saved temperature unit to the UI. On creation it reads the
 * unit from preferences, with celsius as the fallback, registers AppEventReceiver for
 * battery-changed broadcasts, and starts an IO coroutine that polls BatteryHelper once a second.
 * onCleared unregisters the receiver and cancels the polling job.
 */
package app.battery.ui

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import battery.BatteryHelper
import battery.BatteryStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences

class BatteryViewModel(application: Application, spManager: AppPreferences) :
    AndroidViewModel(application) {

    @JvmField
    val batteryStatus = MutableLiveData<BatteryStatus>()
    @JvmField
    val _temperatureUnit = MutableLiveData<String>()

    var job: Job? = null

    val batteryReceiver = receivers.AppEventReceiver(this, 10)

    init {
        val savedUnit = spManager.prefs.getString("temp_unit", "celsius")
        _temperatureUnit.setValue(savedUnit ?: "celsius")
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        application.registerReceiver(batteryReceiver, filter)

        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                val status = BatteryHelper.getBatteryStatus(application)
                // postValue is needed off the main thread; if several posts land before observers
                // run, only the latest is delivered.
                batteryStatus.postValue(status)

                delay(1000)
            }
        }
    }

    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(batteryReceiver)
        job?.cancel()
    }
}
