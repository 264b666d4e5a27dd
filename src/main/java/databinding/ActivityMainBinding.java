/*
 * Holds the main screen's views as final references, so callers reach them without lookups;
 * getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of the main screen (activity_main): the tab pager, the bottom navigation and the banner
 * container.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final FrameLayout bannerContainer;
    public final ViewPager2 viewPager;

    /**
     * The constructor checks nothing, so each field holds exactly the view it is passed, null
     * included; whoever builds the binding decides which views these are.
     */
    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNav, FrameLayout bannerContainer, ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.bannerContainer = bannerContainer;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
