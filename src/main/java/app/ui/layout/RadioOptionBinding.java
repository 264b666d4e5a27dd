/*
 * Groups a LinearLayout row, title and subtitle texts and a nested radioPanel binding; getRoot
 * returns the row.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import rows.SwitchRowBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RadioOptionBinding implements ViewBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * radioPanel is a SwitchRowBinding, not a view; its widgets are reached through its own
     * fields.
     */
    public final SwitchRowBinding radioPanel;
    public final LinearLayout row;

    /**
     * titleText and subtitleText share a type, so passing them swapped compiles.
     */
    public RadioOptionBinding(LinearLayout row, SwitchRowBinding radioPanel, TextView titleText, TextView subtitleText) {
        this.row = row;
        this.radioPanel = radioPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.row;
    }
}
