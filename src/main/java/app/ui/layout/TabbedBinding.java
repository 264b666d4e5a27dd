package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of a tabbed screen with separate top and bottom frames. toolbarPanel is a nested binding,
 * not a view.
 */
public final class TabbedBinding implements ViewBinding {
    public final TabLayout tabLayout;
    public final FrameLayout bottomFrame;
    public final TextView titleText;
    public final FrameLayout topFrame;
    public final ImageView iconView;
    public final ViewPager2 viewPager;
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarPanel;

    /**
     * The parameter order differs from the field order. topFrame and bottomFrame have the same
     * type, so swapping them compiles without error.
     */
    public TabbedBinding(
        ConstraintLayout root,
        FrameLayout topFrame,
        TextView titleText,
        FrameLayout bottomFrame,
        ImageView iconView,
        ToolbarBinding toolbarPanel,
        TabLayout tabLayout,
        ViewPager2 viewPager) {
        this.root = root;
        this.topFrame = topFrame;
        this.titleText = titleText;
        this.bottomFrame = bottomFrame;
        this.iconView = iconView;
        this.toolbarPanel = toolbarPanel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
