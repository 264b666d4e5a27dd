/*
 * Gives the main screen's ViewPager2 one new fragment per page position, 0 to 4; these positions
 * are the page numbers BottomNavListener picks for each menu item, so the two switches must change
 * together.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.battery.ui.BatteryInfoFragment;
import app.settings.ui.HomeFragment;
import app.settings2.BatteryAlarmSettingsFragment;
import app.settings3.TemperatureFragment;

import ui.battery.BatterySettings;

/**
 * The five tabs of the main screen, in bottom-navigation order: home, battery alerts, battery
 * info, temperature, battery-alarm settings.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Any position not listed, including 0, gets the home tab.
        switch (position) {
            case 1:
                return new BatterySettings();
            case 2:
                return new BatteryInfoFragment();
            case 3:
                return new TemperatureFragment();
            case 4:
                return new BatteryAlarmSettingsFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // Must stay equal to the number of positions handled above.
        return 5;
    }
}
