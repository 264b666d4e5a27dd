/*
 * Routes taps on the temperature alert fragment's controls by mode: 0 toggles the alert radio
 * button, 1 opens a popup of threshold choices under the temperature row, 2 closes the fragment,
 * and any other value saves. Every branch works on state held by the fragment: binding,
 * batteryAlertEnabled, notificationEnabled, temperatureThreshold and dialogShown. While
 * dialogShown is true the toggle and save branches do nothing. That flag is set here when the
 * overlay permission dialog opens and is cleared by ConfirmOverlayAction.
 */
package app.ui2;

import prefs.AppPreferences;
import prefs.OptionValues;

import app.listeners.ResultHandler;
import app.settings.OptionClickListener;
import app.settings.OverlayPermissionDialog;

import app.views.TemperatureAlertViews;

import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.pn.batteryalarm.R;

public final class SettingsRowClickListener implements View.OnClickListener {
   public final int mode;
   public final TemperatureAlertFragment fragment;

   public SettingsRowClickListener(TemperatureAlertFragment fragment, int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            TemperatureAlertFragment fragment = this.fragment;
            if (!fragment.dialogShown) {
               TemperatureAlertViews binding = fragment.binding;
               // The new state is the inverse of the button's current one, so each tap on the row
               // flips it, and the same value is kept in batteryAlertEnabled for saving.
               boolean checked = !binding.alertRadioButton.isChecked();
               TemperatureAlertViews currentBinding = fragment.binding;
               currentBinding.alertRadioButton.setChecked(checked);
               fragment.batteryAlertEnabled = checked;
               // Called after batteryAlertEnabled is set, so it works from the new value.
               TemperatureAlertFragment.updateViewsEnabled(fragment);
            }
            return;
         }
         case 1: {
            TemperatureAlertFragment fragment = this.fragment;
            TemperatureAlertViews binding = fragment.binding;
            // A disabled temperature row ignores taps, and no popup appears.
            if (binding.temperatureRow.isEnabled()) {
               TemperatureAlertViews currentBinding = fragment.binding;
               View anchor = currentBinding.temperatureRow;
               Iterable values = OptionValues.values;
               // One label per value in OptionValues.values, formatted the same way as the
               // current value.
               ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
               for (Number value : (Iterable<Number>) values) {
                  labels.add(TemperatureAlertFragment.formatTemperature(fragment, value.intValue()));
               }
               String[] options = (String[]) labels.toArray(new String[0]);
               TemperatureAlertFragment.formatTemperature(fragment, fragment.temperatureThreshold);
               // The OptionClickListener of every popup item gets this same handler and window,
               // along with that item's own label.
               ResultHandler handler = new ResultHandler(fragment, 6);
               LinearLayout layout = new LinearLayout(fragment.requireContext());
               layout.setOrientation(LinearLayout.VERTICAL);
               layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
               layout.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_popup));
               layout.setPadding(0, 8, 0, 8);
               DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
               // With a density of 2.75 and a width of 1080 px, margin is 44 and popupWidth is
               // (int) 918.0 - 88 = 830.
               int margin = (int) (16 * metrics.density);
               int popupWidth = (int) (metrics.widthPixels * 0.85) - margin * 2;
               PopupWindow window = new PopupWindow(layout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
               window.setOutsideTouchable(true);
               int index = 0;
               for (String option : options) {
                  int next = index + 1;
                  View item = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_popup_option, layout, false);
                  ((TextView) item.findViewById(R.id.option_text)).setText(option);
                  // The last entry has no divider
                  if (index == options.length - 1) {
                     View divider = item.findViewById(R.id.option_divider);
                     if (divider != null) {
                        divider.setVisibility(View.GONE);
                     }
                  }
                  item.setOnClickListener(new OptionClickListener(handler, option, window, 2));
                  layout.addView(item);
                  index = next;
               }
               // Measuring at the exact popup width with unbounded height gives the height the
               // popup needs before it is shown, and the clamp below uses that height.
               layout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                       View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
               // Centers the popup under the row and keeps it above the bottom of the screen
               int[] location = new int[2];
               anchor.getLocationInWindow(location);
               int left = location[0];
               // For an 830 px popup under a 1000 px wide row at left 40, x = (1000 - 830) / 2 +
               // 40 = 125.
               int x = (anchor.getWidth() - popupWidth) / 2 + left;
               int top = location[1];
               int y = anchor.getHeight() + top;
               int maxY = metrics.heightPixels - layout.getMeasuredHeight();
               // A row at top 1800 with height 150 gives y = 1950, but with a 2200 px screen and a
               // 400 px popup maxY is 1800, so the popup is drawn at 1800.
               window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y > maxY ? maxY : y);
            }
            return;
         }
         case 2:
            // Closes the fragment without writing any preferences.
            this.fragment.dismiss();
            return;
         default: {
            TemperatureAlertFragment fragment = this.fragment;
            if (!fragment.dialogShown) {
               // Both alerts need the overlay permission; without it the permission dialog is shown first
               if (!fragment.notificationEnabled && !fragment.batteryAlertEnabled || Settings.canDrawOverlays(fragment.permissionHelper.context)) {
                  // The values saved are the ones held on the fragment, written to the same three
                  // keys as the save path in ConfirmOverlayAction.
                  boolean notificationEnabled = fragment.notificationEnabled;
                  AppPreferences preferences = fragment.preferences;
                  preferences.putBoolean("key_enable_notification", notificationEnabled);
                  preferences.putBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", fragment.batteryAlertEnabled);
                  preferences.putInt("KEY_SP_BATTERY_TEMP_VALUE", fragment.temperatureThreshold);
                  fragment.dialogShown = false;
                  fragment.onSaved.invoke();
                  fragment.dismiss();
               } else {
                  // Confirm saves and cancel only clears the flag, and each ConfirmOverlayAction
                  // holds the fragment and this dialog so it can dismiss it.
                  OverlayPermissionDialog dialog = new OverlayPermissionDialog();
                  dialog.onConfirm = new ConfirmOverlayAction(fragment, dialog, 0);
                  dialog.onCancel = new ConfirmOverlayAction(fragment, dialog, 1);
                  dialog.show(fragment.getParentFragmentManager(), "OverlayPermissionDialog");
                  // Set after show, it blocks further toggle and save taps until one of the two
                  // actions clears it.
                  fragment.dialogShown = true;
               }
            }
            return;
         }
      }
   }
}
