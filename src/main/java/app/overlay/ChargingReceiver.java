/*
 * Turns system broadcasts into overlay actions on a ChargingDetectionService, with the
 * constructor's mode choosing which broadcasts an instance handles. In mode 0 it reads battery
 * level, scale, temperature and plug state from a battery-changed intent and rebroadcasts percent
 * and °C. It then compares them with thresholds held in the service's preferences to show or
 * remove an alert overlay. Any other mode reacts to power connect and disconnect by clearing the
 * current overlay and optionally showing the charging or unplugged overlay. The service's
 * alertShowing, lastFullAlertLevel, lastLowAlertLevel and lastAlertTemperature fields carry state
 * between broadcasts, so an alert fires once per value until it is re-armed.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pn.batteryalarm.services.ChargingDetectionService;

public final class ChargingReceiver extends BroadcastReceiver {
    /**
     * Only 0 selects battery-level handling; every other value selects power connect/disconnect
     * handling.
     */
    public final int mode;
    public final ChargingDetectionService service;

    public ChargingReceiver(ChargingDetectionService service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null && action.equals("android.intent.action.BATTERY_CHANGED")) {
                    ChargingDetectionService service = this.service;
                    // While any overlay view exists the whole update is skipped, including the
                    // rebroadcast and the re-arming steps below.
                    if (service.overlayView != null) {
                        Log.d(service.logTag, "Ignoring battery changed event due to existing overlay");
                    } else {
                        int levelNow = intent.getIntExtra("level", -1);
                        int scale = intent.getIntExtra("scale", -1);
                        int temperature = intent.getIntExtra("temperature", -1);
                        // Integer math truncates: level 199 of scale 200 gives 19900 / 200 = 99,
                        // and a missing level or scale gives 0%.
                        int batteryPct = (levelNow == -1 || scale == -1) ? 0 : ((levelNow * 100) / scale);
                        // The extra is in tenths of a degree: 325 becomes 32, and a missing value
                        // gives -1 / 10 = 0.
                        int tempC = temperature / 10;
                        int plugged = intent.getIntExtra("plugged", -1);
                        // Any nonzero plug value counts as charging, so a missing extra (-1) also
                        // counts as charging.
                        boolean isCharging = plugged != 0;
                        Log.d(service.logTag, "Battery level updated: " + batteryPct + "%, temperature: " + tempC + "\u00b0C, isCharging: " + isCharging);
                        Intent batteryIntent = new Intent("com.battery.alarm.BATTERY_UPDATE");
                        batteryIntent.putExtra("battery_level", batteryPct);
                        batteryIntent.putExtra("battery_temperature", tempC);
                        try {
                            // A failed send is only logged, and alert evaluation still runs.
                            service.sendBroadcast(batteryIntent);
                        } catch (Exception e) {
                            Log.e(service.logTag, "Broadcast send failed: " + e.getMessage());
                        }
                        boolean batteryFull = service.getSpManager().getBoolean("KEY_SP_ENABLE_BATTERY_FULL", false);
                        boolean batteryLow = service.getSpManager().getBoolean("KEY_SP_ENABLE_BATTERY_LOW", false);
                        boolean batteryTempAlert = service.getSpManager().getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false);
                        int batteryFullValue = service.getSpManager().prefs.getInt("KEY_SP_BATTERY_FULL_VALUE", 95);
                        int batteryLowValue = service.getSpManager().prefs.getInt("KEY_SP_BATTERY_LOW_VALUE", 50);
                        int batteryTemperatureValue = service.getSpManager().prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 50);
                        // Full and low alerts need an exact match. With a full value of 95,
                        // readings of 94 then 96 never alert, and 95 alerts only if it differs
                        // from the last alerted level.
                        boolean shouldShowFullAlert = batteryFull && batteryPct == batteryFullValue && isCharging && batteryPct != service.lastFullAlertLevel;
                        boolean shouldShowLowAlert = batteryLow && batteryPct == batteryLowValue && !isCharging && batteryPct != service.lastLowAlertLevel;
                        // Hot and cold share one temperature setting and one remembered
                        // temperature. With a setting of 50, 52°C is hot (≥50 and ≥35), and 8°C is
                        // cold (≤50 and ≤10).
                        boolean shouldShowOverheatAlert = batteryTempAlert && tempC >= batteryTemperatureValue && tempC != service.lastAlertTemperature && tempC >= 35;
                        boolean shouldShowColdAlert = batteryTempAlert && tempC <= batteryTemperatureValue && tempC != service.lastAlertTemperature && tempC <= 10;
                        boolean shouldShowOverlay = shouldShowFullAlert || shouldShowLowAlert || shouldShowOverheatAlert || shouldShowColdAlert;
                        // The alertShowing flag keeps a second overlay from being shown while an
                        // alert is already marked active.
                        if (shouldShowOverlay && !service.alertShowing) {
                            // Clears whatever overlay is present before the alert overlay is
                            // shown.
                            service.removeOverlay();
                            String alertType;
                            // The type is picked by priority: full, then low, then temperature for
                            // either hot or cold.
                            if (shouldShowFullAlert) {
                                alertType = "full";
                            } else if (shouldShowLowAlert) {
                                alertType = "low";
                            } else if (batteryTempAlert && tempC >= batteryTemperatureValue && tempC >= 35) {
                                alertType = "temperature";
                            } else if (!batteryTempAlert || tempC > batteryTemperatureValue || tempC > 10) {
                                alertType = null;
                            } else {
                                // Cold alert shares the temperature overlay
                                alertType = "temperature";
                            }
                            service.showOverlay(2, alertType);
                            // Stays true until a later update finds no alert due and removes the
                            // overlay.
                            service.alertShowing = true;
                            // Each condition that matches is recorded here, not only the one whose
                            // type was shown.
                            if (batteryFull && batteryPct == batteryFullValue) {
                                service.lastFullAlertLevel = batteryPct;
                            }
                            if (batteryLow && batteryPct == batteryLowValue && !isCharging) {
                                service.lastLowAlertLevel = batteryPct;
                            }
                            if (batteryTempAlert && tempC >= batteryTemperatureValue) {
                                service.lastAlertTemperature = tempC;
                            }
                        } else if (!shouldShowOverlay && service.alertShowing) {
                            service.removeOverlay();
                            service.alertShowing = false;
                        }
                        // Re-arm alerts once the value has left the trigger condition
                        if (batteryFull && batteryPct < batteryFullValue) {
                            // With a full value of 95, dropping to 94 resets this to -1, so
                            // reaching 95 again while charging alerts again.
                            service.lastFullAlertLevel = -1;
                        }
                        // The low alert re-arms once the level rises above its value or a charger
                        // is plugged in.
                        if (batteryLow && (batteryPct > batteryLowValue || isCharging)) {
                            service.lastLowAlertLevel = -1;
                        }
                        if (batteryTempAlert && tempC < batteryTemperatureValue) {
                            service.lastAlertTemperature = -1;
                        }
                    }
                }
                break;
            }
            // Handles the power connect and disconnect actions. Neither branch changes
            // alertShowing.
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ChargingDetectionService service = this.service;
                // Every received action is logged, including ones ignored below.
                Log.d(service.logTag, "Broadcast received: " + intent.getAction());
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        Log.d(service.logTag, "Power connected, showing charging overlay");
                        // With the animation setting off, connecting power only clears the current
                        // overlay.
                        service.removeOverlay();
                        if (service.getSpManager().getBoolean("KEY_SP_ENABLE_CHARGING_ANIMATION", false)) {
                            service.showOverlay(0, null);
                        }
                    } else if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        Log.d(service.logTag, "Power disconnected, handling overlay");
                        // Closes the full-screen charging animation (and the picker) if open.
                        service.sendBroadcast(new Intent("com.battery.alarm.CLOSE_ANIMATION").setPackage(service.getPackageName()));
                        // Runs after the close broadcast is sent; the unplugged notice uses
                        // overlay mode 1.
                        service.removeOverlay();
                        if (service.getSpManager().getBoolean("KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION", false)) {
                            service.showOverlay(1, null);
                        }
                    }
                }
                break;
            }
        }
    }
}
