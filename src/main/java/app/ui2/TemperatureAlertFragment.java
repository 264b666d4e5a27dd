/*
 * Shows a dialog for the battery temperature alert, with a notification switch, an alert radio
 * button and a threshold row. onCreateView inflates the layout and builds the `binding` view
 * holder, and onViewCreated then loads the saved settings, rounds the stored threshold to the
 * nearest entry in `OptionValues.values` and attaches the click and check handlers.
 * formatTemperature and updateViewsEnabled are static helpers that read the fragment's fields and
 * `binding`, so they only work between onCreateView and onDestroyView. Notification permission
 * results come back through `permissionLauncher`, which is registered when the fragment is
 * constructed.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import prefs.AppPreferences;
import prefs.OptionValues;

import permissions.PermissionHelper;

import app.views.TemperatureAlertViews;

import rows.SwitchRowBinding;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;


import app.listeners.CheckedChangeHandler;

import app.tasks.PermissionResultHandler;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Iterator;

import com.pn.batteryalarm.R;

/**
 * Dialog fragment for the temperature alert. Its fields hold the edited state until one of the row
 * handlers acts on it.
 */
public final class TemperatureAlertFragment extends DialogFragment {
    public boolean batteryAlertEnabled;
    public TemperatureAlertViews binding;
    public boolean dialogShown;
    public final PermissionHelper permissionHelper;
    public final ActivityResultLauncher permissionLauncher;
    public final AppPreferences preferences;
    public final Function0 onSaved;
    public boolean notificationEnabled;
    /**
     * Threshold currently shown in the dialog. It is 50 until onViewCreated replaces it with the
     * option nearest the saved value.
     */
    public int temperatureThreshold;

    public TemperatureAlertFragment(AppPreferences appPreferences, PermissionHelper permissionHelper, Function0 onSaved) {
        super();
        Intrinsics.checkNotNullParameter(permissionHelper, "permissionHelper");
        this.preferences = appPreferences;
        this.permissionHelper = permissionHelper;
        this.onSaved = onSaved;

        // Registering here, in the constructor, meets the AndroidX rule that activity result
        // launchers be registered before the fragment is created. Registering later, for example
        // on a click, would throw.
        ActivityResultLauncher activityResultLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PermissionResultHandler(this, 17)
        );
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = activityResultLauncher;
        this.temperatureThreshold = 50;
    }

    /**
     * Builds the threshold label from the value in degrees Celsius. The unit preference defaults
     * to Celsius. The value is then given a prefix and a severity band: values of 10 or less get
     * "< " and no band, 11 to 35 are shown bare, and above 35 they get "> " plus warm, hot, very
     * hot or danger.
     */
    public static final String formatTemperature(TemperatureAlertFragment dialog, int i) {
        String j;
        if (dialog.preferences.getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            j = i + "°C";
        } else {
            // Integer conversion to Fahrenheit, truncated. 50 gives 50*9/5+32 = 122 and "122°F",
            // while 37 gives 98.6, which becomes 98.
            j = (int) ((((double) i) * 9) / 5 + 32) + "°F";
        }
        if (i <= 10) {
            j = "< " + j;
        } else if (i <= 10 || i > 35) {
            if (36 <= i && i < 41) {
                j = "> " + j + " (" + dialog.getString(R.string.temperature_warm) + ")";
            } else if (41 <= i && i < 46) {
                j = "> " + j + " (" + dialog.getString(R.string.temperature_hot) + ")";
            } else if (46 <= i && i < 51) {
                j = "> " + j + " (" + dialog.getString(R.string.temperature_very_hot) + ")";
            } else if (i > 50) {
                j = "> " + j + " (" + dialog.getString(R.string.temperature_danger) + ")";
            }
        }
        return j;
    }

    /**
     * Makes the threshold label and row follow the alert radio button. They are enabled only while
     * it is checked and are dimmed to half opacity otherwise. It needs a non-null `binding`.
     */
    public static final void updateViewsEnabled(TemperatureAlertFragment dialog) {
        TemperatureAlertViews views = dialog.binding;
        Intrinsics.checkNotNull(views);
        boolean isChecked = views.alertRadioButton.isChecked();

        TemperatureAlertViews views2 = dialog.binding;
        Intrinsics.checkNotNull(views2);
        views2.temperatureLabel.setEnabled(isChecked);
        TemperatureAlertViews views3 = dialog.binding;
        Intrinsics.checkNotNull(views3);
        views3.temperatureRow.setEnabled(isChecked);

        TemperatureAlertViews views4 = dialog.binding;
        Intrinsics.checkNotNull(views4);
        float f = isChecked ? 1.0f : 0.5f;
        views4.temperatureLabel.setAlpha(f);

        TemperatureAlertViews views5 = dialog.binding;
        Intrinsics.checkNotNull(views5);
        float f2 = isChecked ? 1.0f : 0.5f;
        views5.temperatureRow.setAlpha(f2);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_temperature_alert);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame. Gravity.CENTER centres the window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_temperature_alert, viewGroup, false);
        // Holds the resource id of the view about to be looked up. When a lookup returns null,
        // this id names the missing view in the exception below. The value is updated just before
        // each lookup.
        int i = 2131361797;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_cancel);
        if (textView != null) {
            i = 2131361826;
            View switchRowView = ViewBindings.findChildViewById(inflate, R.id.dialog_notification_row);
            if (switchRowView != null) {
                SwitchRowBinding switchRow = SwitchRowBinding.bind(switchRowView);
                i = 2131361833;
                AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.dialog_alert_radio);
                if (radioButton != null) {
                    i = 2131361882;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_save);
                    if (textView2 != null) {
                        i = 2131361930;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_temperature_value);
                        if (textView3 != null) {
                            i = 2131362019;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_temperature_row);
                            if (linearLayout != null) {
                                i = 2131362745;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialog_alert_row);
                                if (linearLayout2 != null) {
                                    i = 2131362847;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_title);
                                    if (textView4 != null) {
                                        i = 2131362858;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_notification_label);
                                        if (textView5 != null) {
                                            i = 2131362861;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_temperature_label);
                                            if (textView6 != null) {
                                                // Every required child was found, so the root is
                                                // cast and its children are stored in a new view
                                                // holder. That holder is what the rest of the class
                                                // reads through `binding`.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                TemperatureAlertViews views = new TemperatureAlertViews();
                                                views.root = constraintLayout;
                                                views.cancelText = textView;
                                                views.notificationSwitchRow = switchRow;
                                                views.alertRadioButton = radioButton;
                                                views.saveText = textView2;
                                                views.temperatureText = textView3;
                                                views.temperatureRow = linearLayout;
                                                views.alertRow = linearLayout2;
                                                views.temperatureLabel = textView6;
                                                this.binding = views;
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child lookup fails. Inflation stops with a NullPointerException that
        // names the resource of the last id stored in `i`.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the holder here keeps destroyed views from being held. Any later call to
        // updateViewsEnabled or onViewCreated code would then fail its not-null check.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 85% of the screen width, truncated; 1080 px gives 918 px. Height WRAP_CONTENT
                // wraps the content. This is done in onStart because the window exists by then.
                window.setLayout((int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Both flags default to off when nothing has been saved.
        this.notificationEnabled = this.preferences.getBoolean("key_enable_notification", false);
        this.batteryAlertEnabled = this.preferences.getBoolean("KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT", false);

        // Reads the saved threshold directly from the underlying preferences, defaulting to 50.
        int preferenceInt = this.preferences.prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 50);

        // Snap the stored value to the closest of the available options
        Iterator it = OptionValues.values.iterator();
        Integer num = null;
        // Linear scan for the smallest distance. Because the comparison is strict, the first of
        // two equally close options wins. With options 45 and 50, a saved 48 becomes 50 (distance
        // 2 versus 3). An empty list leaves `num` null and keeps the saved value, and a one-entry
        // list always yields that entry.
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                Number number = (Number) next;
                int abs = Math.abs(number.intValue() - preferenceInt);
                do {
                    Object next2 = it.next();
                    Number number2 = (Number) next2;
                    int abs2 = Math.abs(number2.intValue() - preferenceInt);
                    if (abs > abs2) {
                        next = next2;
                        abs = abs2;
                    }
                } while (it.hasNext());
            }
            num = (Integer) next;
        }
        this.temperatureThreshold = num != null ? num.intValue() : preferenceInt;
        TemperatureAlertViews views = this.binding;
        Intrinsics.checkNotNull(views);
        views.temperatureText.setText(formatTemperature(this, this.temperatureThreshold));

        TemperatureAlertViews views2 = this.binding;
        Intrinsics.checkNotNull(views2);
        // The switch is shown on only if notifications were enabled and, on Android 13 (TIRAMISU)
        // and later, POST_NOTIFICATIONS is also granted. Below that version no runtime permission
        // is checked.
        views2.notificationSwitchRow.switchCompat.setChecked(this.notificationEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED));
        TemperatureAlertViews views3 = this.binding;
        Intrinsics.checkNotNull(views3);
        // Reads the switch back so the field matches what is shown. An enabled setting whose
        // permission was later revoked therefore starts out as off.
        this.notificationEnabled = views3.notificationSwitchRow.switchCompat.isChecked();
        TemperatureAlertViews views4 = this.binding;
        Intrinsics.checkNotNull(views4);
        views4.alertRadioButton.setChecked(this.batteryAlertEnabled);

        updateViewsEnabled(this);

        TemperatureAlertViews views5 = this.binding;
        Intrinsics.checkNotNull(views5);
        // The listener is attached only after the initial setChecked calls, so loading saved state
        // does not fire the handler.
        views5.notificationSwitchRow.switchCompat.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));

        TemperatureAlertViews views6 = this.binding;
        Intrinsics.checkNotNull(views6);
        // Alert row, threshold row, cancel and save each get the same listener class, told apart
        // by the index 0 to 3.
        views6.alertRow.setOnClickListener(new SettingsRowClickListener(this, 0));
        TemperatureAlertViews views7 = this.binding;
        Intrinsics.checkNotNull(views7);
        views7.temperatureRow.setOnClickListener(new SettingsRowClickListener(this, 1));
        TemperatureAlertViews views8 = this.binding;
        Intrinsics.checkNotNull(views8);
        views8.cancelText.setOnClickListener(new SettingsRowClickListener(this, 2));
        TemperatureAlertViews views9 = this.binding;
        Intrinsics.checkNotNull(views9);
        views9.saveText.setOnClickListener(new SettingsRowClickListener(this, 3));
    }
}
