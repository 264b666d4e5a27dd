package app.ui.layout;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A row with a radio button and a label. The row itself is the root (item_language).
 */
public final class RadioRowBinding implements ViewBinding {
    public final TextView nameText;
    public final AppCompatRadioButton radioButton;
    public final LinearLayout root;

    public RadioRowBinding(LinearLayout root, AppCompatRadioButton radioButton, TextView nameText) {
        this.root = root;
        this.radioButton = radioButton;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
