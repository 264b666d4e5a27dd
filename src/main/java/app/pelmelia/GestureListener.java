package app.pelmelia;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Closing method 2 of the charging-animation overlay: a swipe (fling) closes it. kind is the merge
 * index the callers pass (0).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PelmeLiaController controller;
    public final int kind;

    public GestureListener(PelmeLiaController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets the detector see the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("PelmeLiaController", "Swipe -> close overlay");
        controller.listener.close();
        return true;
    }
}
