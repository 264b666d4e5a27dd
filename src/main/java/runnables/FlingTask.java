package runnables;

import android.view.WindowManager;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

/**
 * Steps the chat head's fling: each run moves the window to the scroller's current position and
 * reposts itself on the service handler until the fling ends. kind is the merge index the caller
 * passes (8).
 */
public final class FlingTask implements Runnable {
    public final int kind;
    public final ChatHeadService service;
    public final WindowManager.LayoutParams params;

    public FlingTask(int kind, ChatHeadService service, WindowManager.LayoutParams params) {
        this.kind = kind;
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        OverScroller scroller = service.getScroller();
        RelativeLayout view = service.getChatHeadView();
        // The head may have been removed (service stopped) while the fling was running.
        if (scroller == null || view == null || !view.isAttachedToWindow()) {
            return;
        }
        // computeScrollOffset returns false once the fling has finished, which ends the repost
        // chain.
        if (scroller.computeScrollOffset()) {
            // Scroller positions become the window coordinates as they stand.
            params.x = scroller.getCurrX();
            params.y = scroller.getCurrY();
            WindowManager windowManager = service.getWindowManager();
            if (windowManager != null) {
                windowManager.updateViewLayout(view, params);
            }
            if (service.getHandler() != null) {
                // Each frame reposts this same task; without a handler the fling stops after one
                // step.
                service.getHandler().post(this);
            }
        }
    }
}
