/*
 * View model that mirrors the charging-animation enabled preference into LiveData. It reads the
 * stored value at construction, then listens to the preference store and republishes the value
 * whenever that key changes, until onCleared stops listening.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingAnimationSettings extends viewmodel.BaseViewModel implements OnSharedPreferenceChangeListener {
    public final prefs.AppPreferences spManager;
    public final MutableLiveData _state;
    public final MutableLiveData state;
    public final MutableLiveData enabled;

    public ChargingAnimationSettings(final prefs.AppPreferences spManager) {
        super();
        this.spManager = spManager;
        // state exposes this same LiveData object, which starts at 0.
        this._state = new MutableLiveData(0);
        this.state = this._state;
        this.enabled = new MutableLiveData();
        this.enabled.setValue(spManager.getBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", false));
        // onCleared() unregisters this listener, so keep the two calls paired.
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onCleared() {
        this.spManager.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Other keys are ignored, and a null key does not match.
        if (Intrinsics.areEqual(key, "KEY_SP_ENABLE_CHARGING_ANIMATION")) {
            Boolean value = this.spManager.getBoolean(key, false);
            // setValue requires the main thread, which is where SharedPreferences delivers change
            // callbacks.
            this.enabled.setValue(value);
        }
    }
}
