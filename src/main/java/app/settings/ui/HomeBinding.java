package app.settings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import rows.SwitchRowBinding;

/**
 * Binding of the home tab's layout (HomeFragment.createBinding fills it): the
 * floating-widget switch row, the status icon and texts, the rows that lead to other tabs or
 * screens, and the temperature text.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwitchRowBinding switchRow;
    public final ImageView statusIcon;
    public final LinearLayout notifyRow;
    public final ConstraintLayout overlayRow;
    public final LinearLayout tempRow;
    public final LinearLayout alertRow;
    public final LinearLayout thresholdRow;
    public final View divider;
    public final TextView temperatureText;
    public final TextView alertText;
    public final TextView statusText;

    public HomeBinding(ConstraintLayout rootView, SwitchRowBinding switchRow, ImageView statusIcon,
            LinearLayout notifyRow, ConstraintLayout overlayRow, LinearLayout tempRow, LinearLayout alertRow,
            LinearLayout thresholdRow, View divider, TextView temperatureText, TextView alertText, TextView statusText) {
        this.rootView = rootView;
        this.switchRow = switchRow;
        this.statusIcon = statusIcon;
        this.notifyRow = notifyRow;
        this.overlayRow = overlayRow;
        this.tempRow = tempRow;
        this.alertRow = alertRow;
        this.thresholdRow = thresholdRow;
        this.divider = divider;
        this.temperatureText = temperatureText;
        this.alertText = alertText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
