/*
 * Holds the home tab's views in final fields that the constructor fills with whatever it is given;
 * getRoot hands back the top ConstraintLayout as the binding's root view.
 */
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
    /**
     * A nested row binding; its switchCompat is the floating-widget switch, which
     * ToggleChangeListener turns back off when the overlay permission is refused.
     */
    public final SwitchRowBinding switchRow;
    public final ImageView statusIcon;
    public final LinearLayout infoTabRow;
    public final ConstraintLayout overlayRow;
    public final LinearLayout temperatureTabRow;
    public final LinearLayout alertRow;
    public final LinearLayout alertTabRow;
    public final View divider;
    public final TextView temperatureText;
    public final TextView alertText;
    public final TextView statusText;

    /**
     * Arguments are stored as given, with no null checks, so the caller must look each view up and
     * pass it in this exact order; several arguments share a type, so a swap still compiles.
     */
    public HomeBinding(ConstraintLayout rootView, SwitchRowBinding switchRow, ImageView statusIcon,
            LinearLayout infoTabRow, ConstraintLayout overlayRow, LinearLayout temperatureTabRow, LinearLayout alertRow,
            LinearLayout alertTabRow, View divider, TextView temperatureText, TextView alertText, TextView statusText) {
        this.rootView = rootView;
        this.switchRow = switchRow;
        this.statusIcon = statusIcon;
        this.infoTabRow = infoTabRow;
        this.overlayRow = overlayRow;
        this.temperatureTabRow = temperatureTabRow;
        this.alertRow = alertRow;
        this.alertTabRow = alertTabRow;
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
