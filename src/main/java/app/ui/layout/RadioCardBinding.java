/*
 * Holds a radio button and its label inside a ConstraintLayout root returned by getRoot; selection
 * state lives in radioButton, not here.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioCardBinding implements ViewBinding {
    public final TextView labelText;
    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout root;

    /**
     * References are stored as given, without null checks.
     */
    public RadioCardBinding(ConstraintLayout root, AppCompatRadioButton radioButton, TextView labelText) {
        this.root = root;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
