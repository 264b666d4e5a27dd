/*
 * Builds and starts a charging overlay entirely inside the constructor. It takes the saved
 * ChargingAnimationModel, or a built-in default, loads its three images and text colors, and
 * starts three view animations. It then wires dismissal to a tap or a gesture depending on a
 * stored closing method, registers a receiver for battery-change broadcasts, and may schedule a
 * close timer. Last, it starts a clock that DispatchRunnable refreshes every second. Both handlers
 * are bound to the main looper, so these posted callbacks run on the UI thread.
 */
package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import anim.AnimationSpec;
import anim.AnimationType;
import animator.ViewAnimator;
import listener.OverlayListener;
import app.databinding.ChargingOverlayBinding;
import app.listeners.ClickHandler;
import app.model.ChargingAnimationModel;
import prefs.AppPreferences;
import app.listeners.ChargingAnimationAdapter;
import handlers.CloseGestureListener;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.widget.ImageView;

import com.pn.batteryalarm.R;

public final class ChargingOverlayController {
    public final ChargingOverlayBinding binding;
    public final Context context;
    public final AppPreferences prefs;
    public final OverlayListener listener;
    public final Handler mainHandler;
    public final Handler uiHandler;
    /**
     * Type 0 selects the clock branch of DispatchRunnable, which rewrites timeText and dateText
     * and reposts itself on uiHandler.
     */
    public final DispatchRunnable clockUpdater;

    public final receivers.AppEventReceiver batteryReceiver;

    public CloseTimerRunnable closeTimer;

    public ChargingOverlayController(
            ChargingOverlayBinding binding,
            Context context,
            AppPreferences prefs,
            OverlayListener listener
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ImageView insideImage = binding.insideImage;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "spManager");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.clockUpdater = new DispatchRunnable(this, 0);
        this.batteryReceiver = new receivers.AppEventReceiver(this, 2);
        this.binding = binding;
        this.context = context;
        this.prefs = prefs;
        this.listener = listener;

        ChargingAnimationModel model = this.prefs.getChargingAnimation();
        // With no saved model, a bundled default theme with white text is used, so the rest of the
        // constructor always has a model.
        if (model == null) {
            model = new ChargingAnimationModel(
                    "1",
                    "backgrounds/bg1.webp",
                    "circle/circle_1.webp",
                    "inside/inside_1.webp",
                    R.color.white,
                    16
            );
        }

        int textColor = model.textColor;
        Log.d("ChargingOverlayController", "Loaded ChargingAnimationModel: " + model);

        ImageView circleImage = binding.circleImage;
        // An exception here skips the remaining image loads, color changes and animation starts,
        // logs, and notifies the listener. The constructor still goes on to set up closing, the
        // receiver, the timer and the clock.
        try {
            ChargingAnimationAdapter.loadImage(model.insidePath, insideImage);
            ChargingAnimationAdapter.loadImage(model.backgroundPath, binding.backgroundImage);
            ChargingAnimationAdapter.loadImage(model.circlePath, circleImage);

            // textColor is a color resource id that is resolved through the context, not an ARGB
            // value.
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor));
            binding.labelText.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor));

            ViewAnimator.start(circleImage, AnimationType.ROTATE_FORWARD, new AnimationSpec(10000L, 14, 0.0F));
            ViewAnimator.start(insideImage, AnimationType.ROTATE_BACKWARD, new AnimationSpec(8000L, 14, 0.0F));
            ViewAnimator.start(binding.floatingView, AnimationType.FLOAT_UP_DOWN, new AnimationSpec(1500L, 12, -50.0F));

        } catch (Exception e) {
            Log.e("ChargingOverlayController", "Error loading animation resources: " + e.getMessage());
            this.listener.onLoadError();
        }

        int closingMethod = this.prefs.prefs.getInt("KEY_SP_CLOSING_METHOD", 1);
        Log.d("ChargingOverlayController", "Closing method: " + closingMethod);

        // Only the value 2 uses gesture detection on the root. The default 1 and every other value
        // get a plain click handler.
        if (closingMethod == 2) {
            CloseGestureListener gestureListener = new CloseGestureListener(this, 0);
            GestureDetector detector = new GestureDetector(this.context, gestureListener);
            this.binding.root.setOnTouchListener(new TouchListener(detector, 0));
        } else {
            this.binding.root.setOnClickListener(new ClickHandler(this, 3));
        }

        this.context.registerReceiver(
                batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        Log.d("ChargingOverlayController", "System battery receiver registered");

        int closeDelaySeconds = this.prefs.prefs.getInt("KEY_SP_TIME_DURATION", 10);
        // A zero or negative duration disables the close timer. The 1000L keeps the product in
        // long, so the default of 10 gives a delay of 10000 ms.
        if (closeDelaySeconds > 0) {
            this.closeTimer = new CloseTimerRunnable(closeDelaySeconds, 0, this);
            this.mainHandler.postDelayed(this.closeTimer, closeDelaySeconds * 1000L);
        }

        // This is posted with no delay so the clock shows at once. Later ticks come from the
        // runnable reposting itself.
        this.uiHandler.post(clockUpdater);
    }
}
