package com.pn.batteryalarm.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.overlay.ChargingReceiver;
import app.overlay.SystemBarsInsetsListener;
import app.pelmelia.OverlayPagerAdapter;

import com.pn.batteryalarm.R;

import listener.OverlayListener;

import prefs.AppPreferences;

/**
 * Foreground service that watches the charger and the battery. ChargingReceiver mode 1 gets power
 * connected / disconnected and mode 0 gets ACTION_BATTERY_CHANGED; they call showOverlay with the
 * page to show (0 charging animation, 1 charger unplugged, 2 battery alert) over other apps, and
 * removeOverlay when it must go.
 */
public final class ChargingDetectionService extends Service implements OverlayListener {
    public final String logTag = "ChargingDetectionService";
    public static final int NOTIFICATION_ID = 2002;

    public final ChargingReceiver batteryReceiver = new ChargingReceiver(this, 0);
    public final ChargingReceiver powerReceiver = new ChargingReceiver(this, 1);

    public WindowManager windowManager;
    /** The overlay on screen, or null. */
    public View overlayView;
    public OverlayPagerAdapter overlayAdapter;

    /** True while a battery alert overlay is marked active. */
    public boolean alertShowing;
    /** Last battery level the full alert fired at, -1 when re-armed. */
    public int lastFullAlertLevel = -1;
    /** Last battery level the low alert fired at, -1 when re-armed. */
    public int lastLowAlertLevel = -1;
    /** Last temperature the temperature alert fired at, -1 when re-armed. */
    public int lastAlertTemperature = -1;

    /**
     * Creates the process-wide AppPreferences on first use from the default shared preferences and
     * stores it, so later calls return the same instance.
     */
    public final AppPreferences getSpManager() {
        AppPreferences prefs = AppPreferences.instance;
        if (prefs == null) {
            prefs = new AppPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
            AppPreferences.instance = prefs;
        }
        return prefs;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes into the foreground before anything else. A failure there is only logged, so the
        // receivers below are still registered.
        startAsForeground();
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(this.powerReceiver, powerFilter);
        // ACTION_BATTERY_CHANGED is sticky, so batteryReceiver gets the current battery state as
        // soon as it is registered, not only on the next change.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Log.d(logTag, "Charging detection started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it. onCreate then
        // registers the receivers again. The restart intent may be null, and it is not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay goes first, so no page keeps playing sound or vibration after the service
        // stops.
        removeOverlay();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That is caught and logged.
        try {
            unregisterReceiver(this.powerReceiver);
            unregisterReceiver(this.batteryReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(logTag, "Receiver was not registered: " + e.getMessage());
        }
    }

    public final void startAsForeground() {
        String channelId = "CHARGING_DETECTION_CHANNEL";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.charging_detection), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
                .setContentTitle(getString(R.string.charging_detection))
                .setOngoing(true)
                .build();
        try {
            // A failure here is only logged. The service then runs without foreground status.
            startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Log.e(logTag, "startForeground failed: " + e.getMessage());
        }
    }

    /**
     * Shows the full-screen overlay on the given page: 0 charging animation, 1 charger unplugged,
     * 2 battery alert of alertType ("full", "low" or "temperature").
     */
    public final void showOverlay(int page, String alertType) {
        // Removing any earlier overlay first keeps at most one overlay window and one adapter at a
        // time.
        removeOverlay();
        ViewPager2 pager = new ViewPager2(this);
        OverlayPagerAdapter adapter = new OverlayPagerAdapter(this, this, getSpManager(), alertType);
        pager.setAdapter(adapter);
        // Swipes are off, so the page changes only through another showOverlay call.
        pager.setUserInputEnabled(false);
        // Every page starts its own sound, vibration or receivers when bound, so only the shown
        // page may be bound: no prefetch of the neighbours.
        View pagerChild = pager.getChildAt(0);
        if (pagerChild instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = ((androidx.recyclerview.widget.RecyclerView) pagerChild).getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setItemPrefetchEnabled(false);
            }
        }
        // Jumping without smooth scroll avoids passing through, and binding, the pages in between.
        pager.setCurrentItem(page, false);
        pager.setOnApplyWindowInsetsListener(new SystemBarsInsetsListener(this));
        // TYPE_APPLICATION_OVERLAY is required from Android O. Older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Full screen and focusable, since FLAG_NOT_FOCUSABLE is not set. FLAG_SHOW_WHEN_LOCKED
        // lets it show over the lock screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.TRANSLUCENT);
        try {
            this.windowManager.addView(pager, params);
            // The fields are set only after addView succeeds, so removeOverlay never removes a
            // view that was never added.
            this.overlayView = pager;
            this.overlayAdapter = adapter;
            Log.d(logTag, "Overlay shown, page " + page + ", alert " + alertType);
        } catch (Exception e) {
            // Without the overlay permission the window manager refuses the view.
            Log.e(logTag, "Cannot show overlay: " + e.getMessage());
            // Nothing else holds this adapter, so its controllers are released here.
            adapter.cleanupControllers();
        }
    }

    /** Removes the overlay, if any, and releases what its pages hold. */
    public final void removeOverlay() {
        OverlayPagerAdapter adapter = this.overlayAdapter;
        if (adapter != null) {
            adapter.cleanupControllers();
            this.overlayAdapter = null;
        }
        View view = this.overlayView;
        if (view != null) {
            try {
                this.windowManager.removeView(view);
            } catch (Exception e) {
                Log.e(logTag, "Cannot remove overlay: " + e.getMessage());
            }
            // Cleared even when removeView throws, so a second call does nothing.
            this.overlayView = null;
        }
    }

    @Override
    public final void close() {
        removeOverlay();
        // Called from the overlay pages through OverlayListener. Closing also clears alertShowing.
        this.alertShowing = false;
    }

    @Override
    public final void onLoadError() {
        Log.e(logTag, "Overlay page failed to load its resources");
    }
}
