package app.ui.layout;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A row with a radio button and a label. The row itself is the root.
 */
public final class RadioRowBinding implements ViewBinding {
    public final TextView labelText;
    public final AppCompatRadioButton radioButton;
    public final LinearLayout row;

    public RadioRowBinding(LinearLayout row, AppCompatRadioButton radioButton, TextView labelText) {
        this.row = row;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.row;
    }
}
