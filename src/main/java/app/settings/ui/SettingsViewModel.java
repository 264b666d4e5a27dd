package app.settings.ui;

import J7.Intrinsics;

import T7.A_2;
import T7.Job;

import android.content.SharedPreferences;

import androidx.lifecycle.J_2;
import androidx.lifecycle.c0_2;

import app.di.BaseApplication;

import r6.BaseViewModel;

import A6.ResultHandler;

import C6.LiveDataObserverAdapter;

import U6.AppPreferences;

/**
 * Exposes settings preferences as observable fields. It keeps the widget and alert flags in step
 * with SharedPreferences changes.
 */
public final class SettingsViewModel extends BaseViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BaseApplication appContext;
    public final AppPreferences spManager;
    public final J_2 floatingWidgetEnabled;
    public final J_2 batteryTempAlertEnabled;
    public final J_2 temperatureThreshold;
    public final J_2 alertMessageRes;
    public Job observeJob;

    public SettingsViewModel(BaseApplication context, AppPreferences spManager) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        this.appContext = context;
        this.spManager = spManager;
        this.floatingWidgetEnabled = new J_2();
        this.batteryTempAlertEnabled = new J_2();
        this.temperatureThreshold = new J_2();
        J_2 s0 = new J_2();
        // alertMessageRes starts with this id. ValueObserver chooses its icon by comparing against
        // the same id.
        s0.f(2131952029);
        ResultHandler handler = new ResultHandler(s0, 15);
        // The handler is attached before loadPreferences runs, so it is in place before the
        // threshold is first set.
        this.temperatureThreshold.e(new LiveDataObserverAdapter(3, handler));
        this.alertMessageRes = s0;
        loadPreferences();
        // The view model listens to the preferences from construction on. d() removes the
        // listener.
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
        Job previousJob = this.observeJob;
        if (previousJob != null) {
            A_2.f(previousJob);
        }
        this.observeJob = A_2.q(c0_2.h(this), null, new SettingsLoadCoroutine(this, null), 3);
    }

    @Override
    public final void d() {
        this.spManager.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void loadPreferences() {
        boolean valueOf = this.spManager.getBoolean("floating_widget_enabled", false);
        this.floatingWidgetEnabled.f(Boolean.valueOf(valueOf));
        boolean valueOf2 = this.spManager.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false);
        this.batteryTempAlertEnabled.f(Boolean.valueOf(valueOf2));
        // The threshold is a fixed 28.5 and is not read from preferences.
        Float f = 28.5f;
        this.temperatureThreshold.f(f);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        boolean valueOf;
        if (Intrinsics.areEqual(str, "floating_widget_enabled")) {
            valueOf = this.spManager.getBoolean(str, false);
            this.floatingWidgetEnabled.f(Boolean.valueOf(valueOf));
        } else if (Intrinsics.areEqual(str, "KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT")) {
            valueOf = this.spManager.getBoolean(str, false);
            this.batteryTempAlertEnabled.f(Boolean.valueOf(valueOf));
        }
    }
}
