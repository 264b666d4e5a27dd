/*
 * Holds the views of a dialog with a SeekBar, value and label texts and two side rows, each side
 * also carrying a nested SwitchRowBinding; getRoot returns the outer LinearLayout. No view is
 * looked up or checked here.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import rows.SwitchRowBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DialogPowerSettingsBinding implements ViewBinding {
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    /**
     * leftPanel and rightPanel are binding objects, not views; their widgets are reached through
     * their own fields.
     */
    public final SwitchRowBinding leftPanel;
    public final TextView leftValueText;
    public final TextView valueText;
    public final SwitchRowBinding rightPanel;
    public final TextView rightValueText;
    public final SeekBar seekBar;
    public final TextView labelText;
    public final LinearLayout root;

    /**
     * Arguments follow this order, not field order; four TextView and three LinearLayout
     * parameters share types, so swapped arguments compile.
     */
    public DialogPowerSettingsBinding(
        LinearLayout root,
        SeekBar seekBar,
        SwitchRowBinding leftPanel,
        SwitchRowBinding rightPanel,
        TextView labelText,
        TextView valueText,
        LinearLayout leftRow,
        LinearLayout rightRow,
        TextView leftValueText,
        TextView rightValueText) {
        this.root = root;
        this.seekBar = seekBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        this.valueText = valueText;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.leftValueText = leftValueText;
        this.rightValueText = rightValueText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
