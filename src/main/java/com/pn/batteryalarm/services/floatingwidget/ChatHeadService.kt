package com.pn.batteryalarm.services.floatingwidget

import android.animation.ValueAnimator
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.VelocityTracker
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.chathead.ChatHeadAnimationListener
import app.chathead.ChatHeadTouchListener
import app.chathead.PositionAnimationListener
import app.pelmelia.DispatchRunnable
import com.pn.batteryalarm.R
import prefs.AppPreferences

/**
 * Foreground service behind the floating battery widget: a draggable bubble drawn over other apps
 * that shows the battery temperature (polled every pollIntervalMs), snaps to the nearest screen
 * edge, flings, and is removed by dropping it on the remove zone at the bottom of the screen.
 * Started from the settings screens while floating_widget_enabled is on and overlays are allowed.
 */
class ChatHeadService : Service() {

    val TAG = "ChatHeadService"

    var windowManager: WindowManager? = null
    var chatHeadView: RelativeLayout? = null
    var removeViewLayout: RelativeLayout? = null
    var removeIcon: ImageView? = null
    var temperatureText: TextView? = null
    var screenSize: Point = Point()
    var velocityTracker: VelocityTracker? = null
    var scroller: OverScroller? = null
    var pendingTask: Runnable? = null
    var handler: Handler? = null
    var vibrator: Vibrator? = null

    // Touch bookkeeping of ChatHeadTouchListener: raw X, raw Y, window x and window y at
    // ACTION_DOWN, in that order.
    var initialTouchX = 0
    var initialTouchY = 0
    var initialWindowX = 0
    var initialWindowY = 0

    /** Scale of the remove zone's half-width and height against the remove icon's size. */
    var removeZoneWidthScale = 1.5f
    var removeZoneHeightScale = 2.0f

    @JvmField
    val postHandler = Handler(Looper.getMainLooper())

    @JvmField
    val pollIntervalMs = 5000L

    val temperaturePoller = DispatchRunnable(this, 3)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startAsForeground()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = wm
        val metrics = resources.displayMetrics
        // Screen size in pixels, taken at creation. It places the head, the remove zone and the
        // edge snap.
        screenSize = Point(metrics.widthPixels, metrics.heightPixels)
        handler = Handler(Looper.getMainLooper())
        scroller = OverScroller(this)
        // VibratorManager exists from Android S (API 31). Older versions get the Vibrator
        // directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        val inflater = LayoutInflater.from(this)
        // The remove zone is added first so the head is drawn above it.
        val removeLayout = inflater.inflate(R.layout.chat_head_remove, null) as RelativeLayout
        // The remove zone stays hidden until made visible. Only the head is visible at start.
        removeLayout.visibility = View.GONE
        removeIcon = removeLayout.findViewById(R.id.remove_icon)
        val removeParams = overlayParams()
        removeParams.x = 0
        // Sits 80 dp above the bottom edge. For example, a 2400 px screen at density 3 gives 2400
        // - 240 = 2160.
        removeParams.y = screenSize.y - getSnapMarginPx()
        removeViewLayout = removeLayout

        val head = inflater.inflate(R.layout.chat_head, null) as RelativeLayout
        temperatureText = head.findViewById(R.id.chat_head_text)
        val headParams = overlayParams()
        // Inflated without a parent, the head keeps no layout size, so its window gets the 64 dp.
        headParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics).toInt()
        headParams.height = headParams.width
        headParams.x = 0
        // Starts at the left edge, a third of the way down. On a 2400 px screen that is y = 800.
        headParams.y = screenSize.y / 3
        chatHeadView = head
        head.setOnTouchListener(ChatHeadTouchListener(this))
        try {
            wm.addView(removeLayout, removeParams)
            wm.addView(head, headParams)
        } catch (e: Exception) {
            // Without the overlay permission the window manager refuses the views.
            Log.e(TAG, "Cannot show the floating widget: ${e.message}")
            // Returning here means the temperature poller is never posted. onDestroy still removes
            // the remove zone if it was already added.
            stopSelf()
            return
        }
        // The first temperature read is posted only once both windows are on screen.
        postHandler.post(temperaturePoller)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are removed before the views, so no queued poll or pending task touches a
        // detached view.
        postHandler.removeCallbacks(temperaturePoller)
        pendingTask?.let { handler?.removeCallbacks(it) }
        // A VelocityTracker must be recycled after use. Nulling it keeps it from being used again.
        velocityTracker?.recycle()
        velocityTracker = null
        val wm = windowManager
        for (view in listOf<View?>(chatHeadView, removeViewLayout)) {
            // Only attached views are removed. removeView would throw for a view that failed to be
            // added in onCreate.
            if (view != null && view.isAttachedToWindow) {
                wm?.removeView(view)
            }
        }
        chatHeadView = null
        removeViewLayout = null
    }

    fun overlayParams(): WindowManager.LayoutParams {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE leaves keys and outside touches to the apps beneath.
        // FLAG_LAYOUT_NO_LIMITS lets the window move past the screen edges.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        // With TOP and START gravity, x and y are offsets from the top-left corner.
        params.gravity = Gravity.TOP or Gravity.START
        return params
    }

    fun startAsForeground() {
        val channelId = "FLOATING_WIDGET_CHANNEL"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.floating_widget), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
            .setContentTitle(getString(R.string.floating_widget))
            .setOngoing(true)
            .build()
        try {
            // Uses id 2001, not ChargingDetectionService's 2002, so both foreground notifications
            // can exist together.
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            Log.e(TAG, "startForeground failed: ${e.message}")
        }
    }

    /** Margin kept between the head and the bottom screen edge, in pixels. */
    fun getSnapMarginPx(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()

    fun bottomOffset(): Int = getSnapMarginPx()

    /** Reads the battery temperature from the sticky ACTION_BATTERY_CHANGED broadcast into the head. */
    fun fetchBatteryTemperature() {
        // With a null receiver, registerReceiver only returns the sticky intent and registers
        // nothing. With no sticky intent, the text is left unchanged.
        val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division truncates: 367
        // becomes 36. A missing extra reads as 0.
        val celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
        // Celsius is the default when the preference is unset or AppPreferences has not been
        // created yet.
        val celsiusUnit = AppPreferences.instance?.getBoolean("KEY_TEMPERATURE_UNIT", true) ?: true
        temperatureText?.text = if (celsiusUnit) {
            "$celsius\u00b0C"
        } else {
            "${(celsius.toDouble() * 9 / 5 + 32).toInt()}\u00b0F"
        }
    }

    /** Slides the head to the left or right screen edge, whichever is nearer to rawX. */
    fun snapToEdge(rawX: Int) {
        val view = chatHeadView ?: return
        // After addView the head's layoutParams are the WindowManager.LayoutParams it was added
        // with. Otherwise nothing moves.
        val params = view.layoutParams as? WindowManager.LayoutParams ?: return
        // With a 1080 px screen and a 176 px head, rawX 500 snaps to 0 and rawX 600 snaps to 904.
        // view.width is 0 before the first layout.
        val targetX = if (rawX < screenSize.x / 2) 0 else screenSize.x - view.width
        val animator = ValueAnimator.ofInt(params.x, targetX)
        animator.duration = 250L
        animator.addUpdateListener(ChatHeadAnimationListener(0, this, params))
        animator.start()
    }

    companion object {
        const val NOTIFICATION_ID = 2001

        /** Moves a window from (startX, startY) to (endX, endY) over 200 ms. */
        fun animateMove(
            startX: Int, startY: Int, endX: Int, endY: Int,
            params: WindowManager.LayoutParams, windowManager: WindowManager,
            view: RelativeLayout?, service: ChatHeadService
        ) {
            // Animates a 0 to 1 fraction. PositionAnimationListener maps it between the start and
            // end points.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 200L
            animator.addUpdateListener(
                PositionAnimationListener(startX, endX, startY, endY, params, windowManager, view, service)
            )
            animator.start()
        }
    }
}
