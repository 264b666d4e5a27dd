package app.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import rows.SwitchRowBinding;

/**
 * The views of the temperature-alert dialog (TemperatureAlertFragment), filled in its onCreateView:
 * the notification switch row, the alert radio button, the threshold row with its label and value,
 * the alert row, and the save / cancel texts.
 */
public final class TemperatureAlertViews {
    /**
     * Plain mutable fields with no constructor: each one reads null until onCreateView assigns it.
     */
    public ConstraintLayout root;
    public TextView cancelText;
    public SwitchRowBinding notificationSwitchRow;
    public AppCompatRadioButton alertRadioButton;
    public TextView saveText;
    public TextView temperatureText;
    public LinearLayout temperatureRow;
    public LinearLayout alertRow;
    public TextView temperatureLabel;

    /**
     * Returns null if called before root is assigned.
     */
    public final View getRoot() {
        return this.root;
    }
}
