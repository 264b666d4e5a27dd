/*
 * Pairs a LinearLayout row with a label TextView, returning the row as root; it mirrors
 * FragmentOverlayPermissionBinding and ChipBinding field for field.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentPermissionBinding implements ViewBinding {
    public final TextView labelText;
    public final LinearLayout row;

    public FragmentPermissionBinding(LinearLayout row, TextView labelText) {
        this.row = row;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.row;
    }
}
