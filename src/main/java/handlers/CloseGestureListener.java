package handlers;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Closing method 2 of a full-screen animation screen: a swipe (fling) finishes it. kind is the
 * merge index the callers pass (1).
 */
public final class CloseGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Activity activity;
    public final int kind;

    public CloseGestureListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets the detector see the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        activity.finish();
        return true;
    }
}
