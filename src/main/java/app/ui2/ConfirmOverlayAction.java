/*
 * Callback run when the overlay permission dialog is answered; SettingsRowClickListener gives one
 * instance to the dialog as onConfirm (mode 0) and one as onCancel (mode 1). Both paths clear the
 * fragment's dialogShown flag, which blocks that listener's toggle and save taps while true, and
 * both dismiss the dialog.
 */
package app.ui2;

import prefs.AppPreferences;

import app.settings.OverlayPermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmOverlayAction implements Function0 {
   public final int mode;
   public final OverlayPermissionDialog dialog;
   public final TemperatureAlertFragment fragment;

   public ConfirmOverlayAction(TemperatureAlertFragment fragment, OverlayPermissionDialog dialog, int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
   }
   @Override
   public final Object invoke() {
      // Mode 0 saves the settings, any other mode only closes the dialog
      switch (this.mode) {
         case 0: {
            TemperatureAlertFragment fragment = this.fragment;
            // Writes the three values held on the fragment to the same keys as the direct save in
            // SettingsRowClickListener, without checking Settings.canDrawOverlays again.
            fragment.preferences.putBoolean("key_enable_notification", fragment.notificationEnabled);
            boolean temperatureAlertEnabled = fragment.batteryAlertEnabled;
            AppPreferences preferences = fragment.preferences;
            preferences.putBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", temperatureAlertEnabled);
            preferences.putInt("KEY_SP_BATTERY_TEMP_VALUE", fragment.temperatureThreshold);
            fragment.dialogShown = false;
            // Runs after the flag is cleared and the values are stored, and before the dialog
            // closes.
            fragment.onSaved.invoke();
            this.dialog.dismiss();
            return Unit.INSTANCE;
         }
         default:
            this.fragment.dialogShown = false;
            this.dialog.dismiss();
            return Unit.INSTANCE;
      }
   }
}
