package com.pn.batteryalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see the README): runs the app in Robolectric the way a phone starts it.
 * Robolectric makes App from the manifest; this launches the manifest's launcher activity, lets
 * the app run (its timers included), and follows each screen that the app opens by itself,
 * printing what every screen shows and which screen it opens next. Its name does not end in
 * "Test", so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** How long (app time) a screen is given to move on by itself. */
    private static final long WAIT_MS = 60_000L;
    /**
     * Caps the walk at ten screens, so two screens that keep opening each other still let the run
     * end.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("App started: " + app.getClass().getName());
        Intent next = launcherIntent(app);
        // The walk stops when a screen opens nothing within WAIT_MS, or after MAX_SCREENS screens.
        for (int screen = 0; next != null && screen < MAX_SCREENS; screen++) {
            String name = next.getComponent().getClassName();
            // The launching intent is passed on so the screen sees the extras the previous screen
            // put in it.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next)
                    .setup().get();
            // Runs the tasks the screen posted while starting, so the printed views show their
            // effect.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println();
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + name + ")");
            printView(activity.getWindow().getDecorView(), "  ");
            // Uptime is app time, which idleFor moves, so the delay printed below is app time and
            // not wall time.
            long shownAt = SystemClock.uptimeMillis();
            next = waitForNextScreen(app);
            if (next == null) {
                System.out.println("-> stays on this screen (nothing opened within " + WAIT_MS / 1000 + " s)");
            } else {
                // For example, 2000 ms of app time prints as "2.0 s".
                System.out.println("-> after " + (SystemClock.uptimeMillis() - shownAt) / 1000.0 + " s opens "
                        + next.getComponent().getClassName() + extras(next));
            }
        }
    }

    static Intent launcherIntent(Application app) {
        // setPackage keeps the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // Takes the first match if the manifest has several, and names the class outright so
        // buildActivity can load it.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.getPackageName(), found.get(0).activityInfo.name);
    }

    /** Runs the main looper (and gives background threads real time) until a screen is started. */
    static Intent waitForNextScreen(Application app) throws InterruptedException {
        // Each round moves app time by 100 ms, so 60 s takes about 600 rounds but only about 1.2 s
        // of real sleeping.
        long deadline = SystemClock.uptimeMillis() + WAIT_MS;
        while (SystemClock.uptimeMillis() < deadline) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // Background threads need real time, because idling the looper does not move the wall
            // clock.
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One last look catches a screen started during the final idle.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String extras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder(" with");
        for (String key : extras.keySet()) {
            text.append(' ').append(key).append('=').append(extras.get(key));
        }
        return text.toString();
    }

    /** Prints the visible texts and controls under a view. */
    static void printView(View view, String indent) {
        // isShown is false if this view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            System.out.println(indent + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the parent's indent, so the output is a flat list.
                printView(group.getChildAt(i), indent);
            }
        }
    }

    private static String describe(View view) {
        // Checked before TextView because CompoundButton extends TextView.
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            return "[" + (button.isChecked() ? "x" : " ") + "] " + button.getText();
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                return null;
            }
            return (view.isClickable() ? "[button] " : "") + text;
        }
        if (view instanceof ImageView && view.isClickable()) {
            return "[image button " + idName(view) + "]";
        }
        if (view instanceof ProgressBar) {
            return "(progress indicator)";
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return "(list of " + (adapter != null ? adapter.getItemCount() : 0) + " items)";
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
