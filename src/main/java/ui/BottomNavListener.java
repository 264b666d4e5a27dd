package ui;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.pn.batteryalarm.component.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.pn.batteryalarm.R;

/**
 * Bottom-navigation item listener; kind picks the screen. Kind 6 (main screen): the tapped menu
 * item selects its pager page, the reverse of ViewPagerCallbackDispatcher kind 0.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public BottomNavListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int page;
        // Page numbers must match MainPagerAdapter positions; home and any unknown id fall to page
        // 0.
        switch (item.getItemId()) {
            case R.id.nav_battery_alert:
                page = 1;
                break;
            case R.id.nav_battery_info:
                page = 2;
                break;
            case R.id.nav_temperature:
                page = 3;
                break;
            case R.id.nav_settings:
                page = 4;
                break;
            default:
                page = 0;
                break;
        }
        ViewPager2 viewPager = activity.viewPager;
        // viewPager is a lateinit property; reading it before it is set throws
        // UninitializedPropertyAccessException.
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // No animation, as the pager cannot be swiped and the tabs jump directly.
        viewPager.setCurrentItem(page, false);
        // Returning true marks the tapped item as selected.
        return true;
    }
}
