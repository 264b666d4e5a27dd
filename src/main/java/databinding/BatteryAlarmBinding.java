/*
 * Holds direct references to the views of the battery-alarm settings layout, so callers do not
 * repeat lookups. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming that resource. It then passes the found views to the constructor, casting most of them
 * and wrapping the four included switch rows in their own bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

import rows.SwitchRowBinding;

/**
 * Binding of the battery-alarm settings tab (fragment_battery_alarm): the temperature
 * notification row, ringtone row, floating-widget switch with its status, vibration and
 * silent-mode switches, language row, temperature unit, and the settings list.
 */
public final class BatteryAlarmBinding implements ViewBinding {
    /**
     * The layout's root itself; kept as a plain View because bind never casts it.
     */
    public final View root;
    public final LinearLayout notificationRow;
    public final TextView notificationStatusText;
    public final ImageView temperatureIcon;
    public final TextView temperatureUnitText;
    public final LinearLayout ringtoneRow;
    /**
     * Wraps an included switch row and is built by SwitchRowBinding.bind on the row's root view;
     * the other three switch fields are made the same way.
     */
    public final SwitchRowBinding floatingWidgetSwitch;
    public final TextView overlayStatus;
    public final SwitchRowBinding vibrationSwitch;
    public final SwitchRowBinding alarmSilentSwitch;
    public final SwitchRowBinding vibrateSilentSwitch;
    public final LinearLayout languageRow;
    public final TextView languageText;
    public final TextView modeText;
    public final RecyclerView settingsList;

    public BatteryAlarmBinding(View root, LinearLayout notificationRow, TextView notificationStatusText,
            ImageView temperatureIcon, TextView temperatureUnitText, LinearLayout ringtoneRow,
            SwitchRowBinding floatingWidgetSwitch, TextView overlayStatus, SwitchRowBinding vibrationSwitch,
            SwitchRowBinding alarmSilentSwitch, SwitchRowBinding vibrateSilentSwitch, LinearLayout languageRow,
            TextView languageText, TextView modeText, RecyclerView settingsList) {
        this.root = root;
        this.notificationRow = notificationRow;
        this.notificationStatusText = notificationStatusText;
        this.temperatureIcon = temperatureIcon;
        this.temperatureUnitText = temperatureUnitText;
        this.ringtoneRow = ringtoneRow;
        this.floatingWidgetSwitch = floatingWidgetSwitch;
        this.overlayStatus = overlayStatus;
        this.vibrationSwitch = vibrationSwitch;
        this.alarmSilentSwitch = alarmSilentSwitch;
        this.vibrateSilentSwitch = vibrateSilentSwitch;
        this.languageRow = languageRow;
        this.languageText = languageText;
        this.modeText = modeText;
        this.settingsList = settingsList;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached; the
     * caller must add getRoot() to its container.
     */
    public static BatteryAlarmBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_battery_alarm, null, false));
    }

    public static BatteryAlarmBinding bind(View view) {
        // The order of these ids is the contract with the constructor call below: position i in
        // views is cast to the type of the i-th constructor parameter, so inserting or reordering
        // an id means moving the matching cast too.
        int[] ids = {R.id.alarm_notification_row, R.id.alarm_notification_status, R.id.alarm_temperature_icon,
                R.id.alarm_temperature_unit, R.id.alarm_ringtone_row, R.id.alarm_floating_widget,
                R.id.alarm_overlay_status, R.id.alarm_vibration, R.id.alarm_silent, R.id.alarm_vibrate_silent,
                R.id.alarm_language_row, R.id.alarm_language_text, R.id.alarm_mode_text, R.id.alarm_settings_list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Lookups stop at the first missing id. For example, if alarm_ringtone_row is absent,
            // index 4 fails, the message names that id, and the later ids are never searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Indices 5, 7, 8 and 9 are the included rows and go through SwitchRowBinding.bind. A view
        // of the wrong type at any other index fails here with ClassCastException.
        return new BatteryAlarmBinding(view, (LinearLayout) views[0], (TextView) views[1], (ImageView) views[2],
                (TextView) views[3], (LinearLayout) views[4], SwitchRowBinding.bind(views[5]), (TextView) views[6],
                SwitchRowBinding.bind(views[7]), SwitchRowBinding.bind(views[8]), SwitchRowBinding.bind(views[9]),
                (LinearLayout) views[10], (TextView) views[11], (TextView) views[12], (RecyclerView) views[13]);
    }
}
