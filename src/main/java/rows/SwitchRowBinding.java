package rows;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the switch-row include (layout_switch_row): one switch; the screen that includes it
 * under its own id shows the row's label next to it.
 */
public final class SwitchRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwitchCompat switchCompat;

    public SwitchRowBinding(ConstraintLayout rootView, SwitchCompat switchCompat) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * view must be the include's root ConstraintLayout; any other root type fails the cast with
     * ClassCastException.
     */
    public static SwitchRowBinding bind(View view) {
        int id = R.id.row_switch;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (switchCompat != null) {
            return new SwitchRowBinding((ConstraintLayout) view, switchCompat);
        }
        // A layout lacking row_switch fails here at bind time, naming the missing id, rather than
        // later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
