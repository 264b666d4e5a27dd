package handlers;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.pelmelia.ChargingOverlayController;

/**
 * Closing method 2 of the full-screen charging animation: a swipe (fling) closes it. kind selects
 * what target is: 0 = the overlay's ChargingOverlayController, 1 = the animation screen (an Activity).
 */
public final class CloseGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * kind decides how target is cast in onFling, so a target that does not match its kind fails
     * there with a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public CloseGestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets the detector see the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only kind 0 goes through the overlay's listener. Every other kind is treated as an
        // Activity and finished.
        if (kind == 0) {
            Log.d("ChargingOverlayController", "Swipe -> close overlay");
            ((ChargingOverlayController) target).listener.close();
        } else {
            ((Activity) target).finish();
        }
        // Returning true marks the fling as handled, whichever branch ran.
        return true;
    }
}
