/*
 * Mirrors four alert on/off flags from the shared preferences into LiveData for the UI. The
 * constructor seeds each LiveData from AppPreferences.getBoolean with a default of false. It then
 * registers the view model as a change listener on spManager.prefs. From then on, a change to any
 * of the four keys re-reads that key and pushes the new value into its matching LiveData.
 * onCleared removes the listener, so updates stop once the view model is cleared.
 */
package ui.battery;

import prefs.AppPreferences;

import app.di.BaseApplication;

import viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

public final class BatteryAlertViewModel extends BaseViewModel
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AppPreferences spManager;
    /**
     * Each of the four holds a Boolean read with default false, so observers see false until the
     * key has been written.
     */
    public final MutableLiveData enabledFullLiveData;
    public final MutableLiveData enabledLowLiveData;
    public final MutableLiveData enabledTempAlertLiveData;
    public final MutableLiveData enabledUnpluggedLiveData;

    public BatteryAlertViewModel(BaseApplication context, AppPreferences spManager) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        this.spManager = spManager;
        this.enabledFullLiveData = new MutableLiveData();
        this.enabledLowLiveData = new MutableLiveData();
        this.enabledTempAlertLiveData = new MutableLiveData();
        this.enabledUnpluggedLiveData = new MutableLiveData();
        this.enabledFullLiveData.setValue(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_FULL", false));
        this.enabledLowLiveData.setValue(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_LOW", false));
        this.enabledTempAlertLiveData.setValue(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false));
        this.enabledUnpluggedLiveData.setValue(spManager.getBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", false));
        // Registration comes only after all four values are seeded, so each LiveData already holds
        // a value when a change arrives; without the matching unregister in onCleared the
        // preferences would keep calling a cleared view model.
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onCleared() {
        this.spManager.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored, so no flag is updated for it.
        if (key != null) {
            // The switch narrows by hash code and the equals check in each case confirms the key,
            // so any other key, even one sharing a hash, leaves all four LiveData unchanged.
            switch (key.hashCode()) {
                case 9850875:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_FULL")) {
                        // The value is re-read through spManager with default false rather than
                        // taken from the sharedPreferences argument.
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledFullLiveData.setValue(enabled);
                        break;
                    }
                    break;
                case 1385796680:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_LOW")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledLowLiveData.setValue(enabled);
                        break;
                    }
                    break;
                case 1500706981:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledTempAlertLiveData.setValue(enabled);
                        break;
                    }
                    break;
                case 1945298149:
                    if (key.equals("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledUnpluggedLiveData.setValue(enabled);
                        break;
                    }
                    break;
            }
        }
    }
}
