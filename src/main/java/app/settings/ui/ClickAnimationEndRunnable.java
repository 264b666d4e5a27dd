/*
 * Runs when a tapped home row finishes shrinking. It animates the row back to full size and asks
 * HomeFragment to show an interstitial before navigating, and the kind picks the destination.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

public final class ClickAnimationEndRunnable implements Runnable {
    public final int kind;
    public final LinearLayout layout;
    public final View view;
    public final HomeFragment fragment;

    public ClickAnimationEndRunnable(LinearLayout layout, View view, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 passes navigation kind 1 (pager tab 1), kind 1 passes kind 2 (tab 3), and any
        // other kind passes kind 3 (tab 2); ThrottledClickListener supplies kinds 0 to 2.
        switch (this.kind) {
            case 0:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                // Throws if the tapped view is null; the restore animation has already started by
                // then, but navigation is skipped.
                Intrinsics.checkNotNull(view);
                fragment.showInterstitialThen(new FragmentNavigationAction(fragment, 1));
                return;
            case 1:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                Intrinsics.checkNotNull(view);
                fragment.showInterstitialThen(new FragmentNavigationAction(fragment, 2));
                return;
            default:
                this.layout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                Intrinsics.checkNotNull(view);
                fragment.showInterstitialThen(new FragmentNavigationAction(fragment, 3));
                return;
        }
    }
}
