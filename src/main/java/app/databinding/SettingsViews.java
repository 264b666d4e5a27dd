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
    public final TextView closingMethodText;
    public final LinearLayout closingMethodOptions;
    public final LinearLayout durationOptions;
    public final TextView optionText0;
    public final TextView optionText2;
    public final TextView optionText1;
    public final TextView optionText3;
    public final TextView optionText5;
    public final TextView optionText4;
    public final TextView durationText;

    public SettingsViews(ConstraintLayout root, TextView saveButton, TextView closeButton, LinearLayout closingMethodRow,
            LinearLayout durationRow, TextView closingMethodText, LinearLayout closingMethodOptions,
            LinearLayout durationOptions, TextView optionText0, TextView optionText2, TextView optionText1,
            TextView optionText3, TextView optionText5, TextView optionText4, TextView durationText) {
        this.root = root;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.closingMethodRow = closingMethodRow;
        this.durationRow = durationRow;
        this.closingMethodText = closingMethodText;
        this.closingMethodOptions = closingMethodOptions;
        this.durationOptions = durationOptions;
        this.optionText0 = optionText0;
        this.optionText2 = optionText2;
        this.optionText1 = optionText1;
        this.optionText3 = optionText3;
        this.optionText5 = optionText5;
        this.optionText4 = optionText4;
        this.durationText = durationText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
