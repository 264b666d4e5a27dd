package app.battery.ui;

/**
 * The injector of BatteryInfoFragment: its Hilt base casts the fragment component to this type.
 */
public interface FragmentInjector {
}
