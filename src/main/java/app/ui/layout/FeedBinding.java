/*
 * Bundles one screen's root, banner frame and list with two nested bindings for direct access;
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import rows.SwitchRowBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the charging-animation screen (activity_charging_animation). toggleRow and layoutTop
 * are nested binding objects, not views.
 * References are stored without null checks.
 */
public final class FeedBinding implements ViewBinding {
    public final SwitchRowBinding toggleRow;
    public final ToolbarBinding layoutTop;
    public final FrameLayout layoutBannerAds;
    public final RecyclerView recyclerview;
    public final ConstraintLayout root;

    /**
     * Argument order is root, toggleRow, layoutBannerAds, recyclerview, layoutTop, unlike the
     * field declarations.
     */
    public FeedBinding(
        ConstraintLayout root,
        SwitchRowBinding toggleRow,
        FrameLayout layoutBannerAds,
        RecyclerView recyclerview,
        ToolbarBinding layoutTop) {
        this.root = root;
        this.toggleRow = toggleRow;
        this.layoutBannerAds = layoutBannerAds;
        this.recyclerview = recyclerview;
        this.layoutTop = layoutTop;
    }

    /**
     * The nested bindings have roots of their own; this returns only the outer root.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
