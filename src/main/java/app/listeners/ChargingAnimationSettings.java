package app.listeners;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import androidx.lifecycle.J_2;

/**
 * Exposes the charging-animation toggle and keeps it in step with the preferences while this view
 * model lives.
 */
public final class ChargingAnimationSettings extends base.BaseViewModel implements OnSharedPreferenceChangeListener {
    public final prefs.AppPreferences spManager;
    public final J_2 _state;
    public final J_2 state;
    public final J_2 enabled;

    public ChargingAnimationSettings(final prefs.AppPreferences spManager) {
        super();
        this.spManager = spManager;
        this._state = new J_2(0);
        this.state = this._state;
        this.enabled = new J_2();
        this.enabled.f(spManager.getBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", false));
        // d() unregisters this listener, so keep the two calls paired.
        spManager.preferences.registerOnSharedPreferenceChangeListener((OnSharedPreferenceChangeListener)this);
    }

    @Override
    public final void d() {
        this.spManager.preferences.unregisterOnSharedPreferenceChangeListener((OnSharedPreferenceChangeListener)this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Other keys are ignored. A missing value reads as false, the same default the constructor
        // uses.
        if (J7.l.a(key, "KEY_SP_ENABLE_CHARGING_ANIMATION")) {
            Boolean value = this.spManager.getBoolean(key, false);
            this.enabled.f(value);
        }
    }
}
