/*
 * Each call builds, configures and starts one ObjectAnimator and returns it. Because the loop
 * never ends, the caller needs that returned animator to stop it.
 */
package animator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anim.AnimationSpec;
import anim.AnimationType;

/**
 * Starts a looping animation on a view: a full turn either way, or a float up and down by the
 * spec's distance.
 */
public final class ViewAnimator {
    private ViewAnimator() {
    }

    public static ObjectAnimator start(View view, AnimationType type, AnimationSpec spec) {
        ObjectAnimator animator;
        switch (type) {
            case ROTATE_FORWARD:
                // A linear interpolator keeps the speed constant, and since 360 degrees looks the
                // same as 0, each restart shows no jump.
                animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                break;
            case ROTATE_BACKWARD:
                animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -360f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                break;
            default:
                // The default case covers FLOAT_UP_DOWN. REVERSE plays 0 to distance and back, so
                // with durationMs 1000 and distance 20 the view moves 20 px down and returns in 2
                // s.
                animator = ObjectAnimator.ofFloat(view, "translationY", 0f, spec.distance);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                break;
        }
        animator.setDuration(spec.durationMs);
        // INFINITE repeats until the returned animator is cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
