package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import layouts.ShimmerAdBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of a tabbed screen with separate top and bottom frames. adPlaceholder is a nested binding,
 * not a view.
 */
public final class TabbedBinding implements ViewBinding {
    public final TabLayout tabLayout;
    public final FrameLayout footer;
    public final TextView actionText;
    public final FrameLayout skipButton;
    public final ImageView actionImage;
    public final ViewPager2 viewPager;
    public final ConstraintLayout root;
    public final ShimmerAdBinding adPlaceholder;

    /**
     * The parameter order differs from the field order. skipButton and footer have the same
     * type, so swapping them compiles without error.
     */
    public TabbedBinding(
        ConstraintLayout root,
        FrameLayout skipButton,
        TextView actionText,
        FrameLayout footer,
        ImageView actionImage,
        ShimmerAdBinding adPlaceholder,
        TabLayout tabLayout,
        ViewPager2 viewPager) {
        this.root = root;
        this.skipButton = skipButton;
        this.actionText = actionText;
        this.footer = footer;
        this.actionImage = actionImage;
        this.adPlaceholder = adPlaceholder;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
