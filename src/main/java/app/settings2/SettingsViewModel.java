/*
 * Prepares state for the settings screen. The constructor reads the initial
 * floating_widget_enabled value, registers itself as a preference listener and builds the item
 * list. The list holds share, privacy policy and rate us, plus a consent item when
 * KEY_SP_IS_SHOW_UMP_SETTING is true. The list is sorted and published once. Later preference
 * changes update only floatingWidgetEnabled, so a change to the consent flag is not reflected
 * until a new instance is created. onCleared() unregisters the listener that the constructor
 * registered.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.comparators.IndexedComparator;
import app.di.BaseApplication;
import prefs.AppPreferences;
import viewmodel.BaseViewModel;

import com.pn.batteryalarm.R;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Registers as a preference listener in the constructor and stays registered until onCleared() is
 * called.
 */
public final class SettingsViewModel extends BaseViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppPreferences settingsPrefs;
    public final MutableLiveData settingsItems;
    public final MutableLiveData floatingWidgetEnabled;

    public SettingsViewModel(BaseApplication context, AppPreferences spManager) {
        super();
        this.settingsPrefs = spManager;
        this.settingsItems = new MutableLiveData();
        this.floatingWidgetEnabled = new MutableLiveData();
        // LiveData.setValue must run on the main thread, so the view model has to be constructed
        // on it.
        this.floatingWidgetEnabled.setValue(this.settingsPrefs.getBoolean("floating_widget_enabled", false));
        spManager.prefs.registerOnSharedPreferenceChangeListener(this);
        List items = CollectionsKt.mutableListOf(new SettingsItem[]{new SettingsItem(3, R.string.share_with_friends), new SettingsItem(5, R.string.privacy_policy)});
        items.add(new SettingsItem(2, R.string.rate_us));
        boolean isUmpDataCollectionEnabled = this.settingsPrefs.getBoolean("KEY_SP_IS_SHOW_UMP_SETTING", false);
        if (isUmpDataCollectionEnabled) {
            items.add(new SettingsItem(4, R.string.gdpr_consent));
        }
        // sortedWith returns a new list ordered by IndexedComparator(13), so the insertion order
        // above does not decide the display order.
        List publicList = CollectionsKt.sortedWith(items, new IndexedComparator(13));
        this.settingsItems.setValue(publicList);
    }

    @Override
    public final void onCleared() {
        this.settingsPrefs.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // areEqual is null-safe, so a null key (sent when preferences are cleared) just fails the
        // match.
        if (Intrinsics.areEqual(key, "floating_widget_enabled")) {
            // Preference listeners are called on the main thread, which makes setValue valid here.
            Boolean currentState = this.settingsPrefs.getBoolean(key, false);
            this.floatingWidgetEnabled.setValue(currentState);
        }
    }
}
