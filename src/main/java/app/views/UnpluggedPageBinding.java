/*
 * Builds the binding from an already inflated view through bind, failing at once when the action
 * container is missing.
 */
package app.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the charger-unplugged overlay page (layout switch_row): a message and the action
 * container that closes the overlay.
 */
public final class UnpluggedPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout actionContainer;

    public UnpluggedPageBinding(ConstraintLayout root, LinearLayout actionContainer) {
        this.root = root;
        this.actionContainer = actionContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Looks up only the unplugged_action child and casts the passed view itself to
     * ConstraintLayout, so the view must be the layout's root.
     */
    public static UnpluggedPageBinding bind(View view) {
        int id = R.id.unplugged_action;
        LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionContainer != null) {
            return new UnpluggedPageBinding((ConstraintLayout) view, actionContainer);
        }
        // Reached only when the lookup returns null; the message carries the full resource name of
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
