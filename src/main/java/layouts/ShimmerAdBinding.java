package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the shimmer placeholder include (id 0x7F0A037B) shown where a native ad will load;
 * the root is the ShimmerFrameLayout that the ad controller starts and stops. kind is the merge
 * index the callers pass (always 0).
 */
public final class ShimmerAdBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    public final View firstPlaceholder;
    public final View secondPlaceholder;
    public final View thirdPlaceholder;
    public final View fourthPlaceholder;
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
        int id = 2131361972;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = 2131362086;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                id = 2131362203;
                View first = ViewBindings.findChildViewById(view, id);
                if (first != null) {
                    id = 2131362477;
                    View second = ViewBindings.findChildViewById(view, id);
                    if (second != null) {
                        id = 2131362484;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = 2131362617;
                            View third = ViewBindings.findChildViewById(view, id);
                            if (third != null) {
                                id = 2131362673;
                                View fourth = ViewBindings.findChildViewById(view, id);
                                if (fourth != null) {
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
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
