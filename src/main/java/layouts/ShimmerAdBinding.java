/*
 * Wraps the shimmer placeholder shown while a native ad loads. bind walks seven child ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Three of them
 * are only checked for presence, while the icon, media, title and body views become the four
 * placeholder fields. The root view is cast to ShimmerFrameLayout.
 */
package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pn.batteryalarm.R;

/**
 * Binding of the shimmer placeholder include (R.id.shimmer_ads) shown where a native ad will load;
 * the root is the ShimmerFrameLayout that the ad controller starts and stops. kind is the merge
 * index the callers pass (always 0).
 */
public final class ShimmerAdBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    public final View firstPlaceholder;
    public final View secondPlaceholder;
    public final View thirdPlaceholder;
    public final View fourthPlaceholder;
    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final int kind;

    public ShimmerAdBinding(ShimmerFrameLayout rootView, View firstPlaceholder, View secondPlaceholder, View thirdPlaceholder, View fourthPlaceholder, ShimmerFrameLayout shimmerLayout, int kind) {
        this.rootView = rootView;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
        this.fourthPlaceholder = fourthPlaceholder;
        this.shimmerLayout = shimmerLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the placeholder's children with the same ids as the onboarding screen does.
     */
    public static ShimmerAdBinding bind(View view) {
        // Content, badge and row must exist but are not stored; a missing one still makes the bind
        // fail.
        int id = R.id.ad_shimmer_content;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ad_shimmer_badge;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.ad_shimmer_icon;
                View first = ViewBindings.findChildViewById(view, id);
                if (first != null) {
                    id = R.id.ad_shimmer_media;
                    View second = ViewBindings.findChildViewById(view, id);
                    if (second != null) {
                        id = R.id.ad_shimmer_row;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.ad_shimmer_title;
                            View third = ViewBindings.findChildViewById(view, id);
                            if (third != null) {
                                id = R.id.ad_shimmer_body;
                                View fourth = ViewBindings.findChildViewById(view, id);
                                if (fourth != null) {
                                    // Fails with ClassCastException if the bound view is not a
                                    // ShimmerFrameLayout.
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
                                    // The last argument sets kind to 0 on every bind.
                                    return new ShimmerAdBinding(shimmerLayout, first, second, third, fourth, shimmerLayout, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
