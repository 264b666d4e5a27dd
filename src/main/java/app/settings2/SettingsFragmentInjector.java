package app.settings2;

/**
 * The injector of BatteryAlarmSettingsFragment: its Hilt base casts the fragment component to this type.
 */
public interface SettingsFragmentInjector {
}
