/*
 * Robolectric checks of the floating bubble service. The first test grants overlay drawing, opens
 * the main activity and clicks the home tab's switch twice. It expects the bubble service to be
 * started and then stopped. The second test turns the widget on in preferences, posts a sticky
 * battery broadcast and creates the service. It then drives the service's head view with synthetic
 * touches through touch(). A long press shows the remove zone, and a drag and drop at the bottom
 * centre stops the service and turns the widget setting off.
 */
package com.pn.batteryalarm.services.floatingwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import prefs.AppPreferences;

/** The floating battery bubble: started and stopped by the home tab's switch, shown, dragged and removed. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void homeTabSwitchStartsAndStopsTheBubble() {
        // The overlay permission is granted first, since the bubble draws over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View widgetSwitch = activity.findViewById(R.id.home_switch_row).findViewById(R.id.row_switch);
        // Services started while the main activity was set up are cleared, so the next started
        // service is the one the switch starts.
        shadowOf(app).clearStartedServices();

        widgetSwitch.performClick();
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        widgetSwitch.performClick();
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void bubbleShowsTheTemperatureAndADropOnTheRemoveZoneStopsIt() {
        AppPreferences.instance.putBoolean("floating_widget_enabled", true);
        // The sticky broadcast is already there when the service is created; 372 tenths of a
        // degree shows as 37°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 372));
        ChatHeadService service = Robolectric.buildService(ChatHeadService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout head = service.getChatHeadView();
        assertTrue(head.isAttachedToWindow() && service.getRemoveViewLayout().isAttachedToWindow());
        assertEquals("37\u00b0C", ((TextView) head.findViewById(R.id.chat_head_text)).getText().toString());
        // The expected width is 64 dp in pixels: 64 at density 1.0, 128 at density 2.0.
        assertEquals(Math.round(64 * app.getResources().getDisplayMetrics().density), head.getWidth());

        // A long press shows the remove zone and leaves the head where it is.
        int headY = ((WindowManager.LayoutParams) head.getLayoutParams()).y;
        touch(head, MotionEvent.ACTION_DOWN, 10, headY + 10);
        // 600 ms of looper time passes the long-press delay while the finger stays down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, service.getRemoveViewLayout().getVisibility());
        assertEquals(headY, ((WindowManager.LayoutParams) head.getLayoutParams()).y);

        // Dragged to the bottom centre and dropped there, the bubble goes.
        int x = service.getScreenSize().x / 2;
        // 5 px above the bottom edge at mid-width lies inside the remove zone for this drop.
        int y = service.getScreenSize().y - 5;
        touch(head, MotionEvent.ACTION_MOVE, x, y);
        touch(head, MotionEvent.ACTION_UP, x, y);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The widget is off now, so the settings screen does not bring it back.
        assertFalse(AppPreferences.instance.getBoolean("floating_widget_enabled", true));
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // This builds a single-pointer event whose down time equals its event time. The looper is
        // idled after each event, so posted work runs before the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
