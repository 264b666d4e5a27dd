package ui.battery;

import prefs.AppPreferences;

import app.di.BaseApplication;

import viewmodels.BaseViewModel;

import runtime.Intrinsics;

import android.content.SharedPreferences;

import androidx.lifecycle.J_2;

/**
 * Holds one flag per alert switch and keeps each in step with its preference key.
 */
public final class BatteryAlertViewModel extends BaseViewModel
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final AppPreferences spManager;
    public final J_2 enabledFullLiveData;
    public final J_2 enabledLowLiveData;
    public final J_2 enabledTempAlertLiveData;
    public final J_2 enabledUnpluggedLiveData;

    public BatteryAlertViewModel(BaseApplication context, AppPreferences spManager) {
        super();
        Intrinsics.checkParam(context, "context");
        Intrinsics.checkParam(spManager, "spManager");
        this.spManager = spManager;
        this.enabledFullLiveData = new J_2();
        this.enabledLowLiveData = new J_2();
        this.enabledTempAlertLiveData = new J_2();
        this.enabledUnpluggedLiveData = new J_2();
        // The flags are seeded from stored values before listening starts, so the first observer
        // sees the current state.
        this.enabledFullLiveData.f(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_FULL", false));
        this.enabledLowLiveData.f(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_LOW", false));
        this.enabledTempAlertLiveData.f(spManager.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false));
        this.enabledUnpluggedLiveData.f(spManager.getBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", false));
        // Must stay paired with the unregister in onCleared.
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onCleared() {
        this.spManager.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Android can pass a null key after the preferences are cleared. In that case no flag is
        // updated.
        if (key != null) {
            // Each case constant must remain the hashCode of the string tested under it. The
            // equals check rules out other keys sharing a hash, and unmatched keys are ignored.
            switch (key.hashCode()) {
                case 9850875:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_FULL")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledFullLiveData.f(enabled);
                        break;
                    }
                    break;
                case 1385796680:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_LOW")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledLowLiveData.f(enabled);
                        break;
                    }
                    break;
                case 1500706981:
                    if (key.equals("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledTempAlertLiveData.f(enabled);
                        break;
                    }
                    break;
                case 1945298149:
                    if (key.equals("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION")) {
                        Boolean enabled = this.spManager.getBoolean(key, false);
                        this.enabledUnpluggedLiveData.f(enabled);
                        break;
                    }
                    break;
            }
        }
    }
}
