/*
 * Gives callers direct field access to one screen's views and two nested bindings, with getRoot
 * handing back the outer ConstraintLayout for attaching the screen.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import layouts.ShimmerAdBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the language screen (activity_language). adPlaceholder and toolbar are nested binding objects. Each
 * reference is stored exactly as passed.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final FrameLayout nativeAdBanner;
    public final ShimmerAdBinding adPlaceholder;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    /**
     * Parameter order (root, nativeAdBanner, recyclerView, adPlaceholder, toolbar) differs from
     * field order; callers must pass arguments in this one.
     */
    public ActivityLanguageBinding(
        ConstraintLayout root,
        FrameLayout nativeAdBanner,
        RecyclerView recyclerView,
        ShimmerAdBinding adPlaceholder,
        ToolbarBinding toolbar) {
        this.root = root;
        this.nativeAdBanner = nativeAdBanner;
        this.recyclerView = recyclerView;
        this.adPlaceholder = adPlaceholder;
        this.toolbar = toolbar;
    }

    /**
     * Returns root, not nativeAdBanner or recyclerView.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
