/*
 * Holds the home screen's settings as LiveData. Two booleans are read from AppPreferences and kept
 * current through a SharedPreferences change listener, while battery temperature is filled by
 * SettingsLoadCoroutine. alertMessageRes starts at temperature_normal and is handed to a
 * ResultHandler that observes the temperature. The listener is registered in the constructor and
 * removed in onCleared.
 */
package app.settings.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.di.BaseApplication;

import viewmodel.BaseViewModel;

import app.listeners.ResultHandler;

import app.listeners.ObserverAdapter;

import prefs.AppPreferences;

import com.pn.batteryalarm.R;

public final class SettingsViewModel extends BaseViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BaseApplication appContext;
    public final AppPreferences spManager;
    public final MutableLiveData floatingWidgetEnabled;
    public final MutableLiveData batteryTempAlertEnabled;
    public final MutableLiveData batteryTemperature;
    public final MutableLiveData alertMessageRes;
    /**
     * Job of the latest SettingsLoadCoroutine launch; launches run in viewModelScope, so they are
     * cancelled when the view model is cleared.
     */
    public Job observeJob;

    public SettingsViewModel(BaseApplication context, AppPreferences spManager) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        this.appContext = context;
        this.spManager = spManager;
        this.floatingWidgetEnabled = new MutableLiveData();
        this.batteryTempAlertEnabled = new MutableLiveData();
        this.batteryTemperature = new MutableLiveData();
        MutableLiveData alertMessageRes = new MutableLiveData();
        alertMessageRes.setValue(R.string.temperature_normal);
        ResultHandler handler = new ResultHandler(alertMessageRes, 15);
        // The handler is attached before loadPreferences runs, so it is in place before the
        // temperature is first set.
        this.batteryTemperature.observeForever(new ObserverAdapter(3, handler));
        this.alertMessageRes = alertMessageRes;
        loadPreferences();
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
        // loadPreferences has just launched a job and stored it here, so this cancels that job and
        // starts a fresh one, leaving only the replacement active.
        Job previousJob = this.observeJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.observeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadCoroutine(this, null));
    }

    @Override
    public final void onCleared() {
        this.spManager.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void loadPreferences() {
        // setValue must be called on the main thread, so loadPreferences and the change listener
        // are expected to run there; SharedPreferences delivers change callbacks on the main
        // thread.
        boolean valueOf = this.spManager.getBoolean("floating_widget_enabled", false);
        this.floatingWidgetEnabled.setValue(Boolean.valueOf(valueOf));
        boolean valueOf2 = this.spManager.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false);
        this.batteryTempAlertEnabled.setValue(Boolean.valueOf(valueOf2));
        // batteryTemperature is read afresh by SettingsLoadCoroutine.
        this.observeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadCoroutine(this, null));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean valueOf;
        // key can be null when the preferences are cleared; areEqual handles that, and such calls
        // fall through without updating anything, as do changes to any other key.
        if (Intrinsics.areEqual(key, "floating_widget_enabled")) {
            valueOf = this.spManager.getBoolean(key, false);
            this.floatingWidgetEnabled.setValue(Boolean.valueOf(valueOf));
        } else if (Intrinsics.areEqual(key, "KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT")) {
            valueOf = this.spManager.getBoolean(key, false);
            this.batteryTempAlertEnabled.setValue(Boolean.valueOf(valueOf));
        }
    }
}
