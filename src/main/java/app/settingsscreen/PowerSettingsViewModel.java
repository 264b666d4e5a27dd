package app.settingsscreen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prefs.AppPreferences;

/**
 * View model of the power-settings screen: the "optimize power usage" flag, kept in
 * KEY_SP_OPTIMIZE_POWER_USAGE.
 */
public final class PowerSettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> optimizePowerUsage = new MutableLiveData<>();
    public AppPreferences spManager;

    /**
     * Without spManager the value is only published to observers and not stored; the LiveData is
     * updated either way.
     */
    public final void setOptimizePowerUsage(boolean enabled) {
        if (spManager != null) {
            spManager.putBoolean("KEY_SP_OPTIMIZE_POWER_USAGE", enabled);
        }
        optimizePowerUsage.setValue(enabled);
    }
}
