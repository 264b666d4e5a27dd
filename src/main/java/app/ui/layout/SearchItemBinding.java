package app.ui.layout;

import binding.BindingRoot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A single row with one label. The row itself is the root.
 */
public final class SearchItemBinding implements BindingRoot {
    public final TextView labelText;
    public final LinearLayout row;

    public SearchItemBinding(LinearLayout row, TextView labelText) {
        this.row = row;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.row;
    }
}
