/*
 * Holds the views of the closing settings dialog as fifteen public final fields, the root
 * included. Each field is set once through the constructor and never changes afterwards. getRoot
 * returns the dialog's ConstraintLayout root. Callers read the row, option and text fields
 * directly to show a choice, swap a row for its options panel, or wire up the save and close
 * buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the charging-animation closing settings dialog (dialog_closing_settings): for the
 * display duration and the closing method, a row showing the current choice and a panel of
 * options that replaces it when tapped; save and close buttons.
 */
public final class SettingsViews implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView saveButton;
    public final TextView closeButton;
    public final LinearLayout closingMethodRow;
    public final LinearLayout durationRow;
    /**
     * Shows the closing method currently chosen, inside closingMethodRow.
     */
    public final TextView closingMethodText;
    public final LinearLayout closingMethodOptions;
    public final LinearLayout durationOptions;
    /**
     * Duration choices. Note that the constructor takes them in the order 10s, 60s, 30s, not
     * ascending, so arguments must be passed in that sequence.
     */
    public final TextView option10s;
    public final TextView option60s;
    public final TextView option30s;
    public final TextView optionNever;
    /**
     * The closing method choices, swipe and tap, shown inside closingMethodOptions.
     */
    public final TextView optionSwipe;
    public final TextView optionTap;
    /**
     * Shows the duration currently chosen, inside durationRow.
     */
    public final TextView durationText;

    /**
     * Takes the views by position only. Because many parameters share the TextView or LinearLayout
     * type, swapped arguments still compile and silently bind the wrong views.
     */
    public SettingsViews(ConstraintLayout root, TextView saveButton, TextView closeButton, LinearLayout closingMethodRow,
            LinearLayout durationRow, TextView closingMethodText, LinearLayout closingMethodOptions,
            LinearLayout durationOptions, TextView option10s, TextView option60s, TextView option30s,
            TextView optionNever, TextView optionSwipe, TextView optionTap, TextView durationText) {
        this.root = root;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.closingMethodRow = closingMethodRow;
        this.durationRow = durationRow;
        this.closingMethodText = closingMethodText;
        this.closingMethodOptions = closingMethodOptions;
        this.durationOptions = durationOptions;
        this.option10s = option10s;
        this.option60s = option60s;
        this.option30s = option30s;
        this.optionNever = optionNever;
        this.optionSwipe = optionSwipe;
        this.optionTap = optionTap;
        this.durationText = durationText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
