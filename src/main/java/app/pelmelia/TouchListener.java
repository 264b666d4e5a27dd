package app.pelmelia;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds the overlay's touches to its gesture detector. kind is the merge index the callers pass
 * (0).
 */
public final class TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final int kind;

    public TouchListener(GestureDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The detector's result is returned as the consumed flag; when it is false, the view's own
        // touch handling runs for that event.
        return detector.onTouchEvent(event);
    }
}
