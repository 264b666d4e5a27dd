/*
 * Holds the eight child views of the charging overlay plus its ConstraintLayout root, built
 * through bind from an inflated root view. bind looks up each child by id in one loop and fails
 * fast on the first missing id. It then casts the found views into the constructor's typed
 * parameters by their array position. getRoot returns the root so it can be attached to a window
 * or parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the charging-animation overlay page (layout charging_overlay): background, rotating
 * circle and inside images, a floating battery view, the battery label and title, and the clock.
 */
public final class ChargingOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backgroundImage;
    public final ImageView circleImage;
    public final ImageView insideImage;
    public final View floatingView;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView dateText;

    public ChargingOverlayBinding(ConstraintLayout root, ImageView backgroundImage, ImageView circleImage, ImageView insideImage,
            View floatingView, TextView titleText, TextView labelText, TextView timeText, TextView dateText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.circleImage = circleImage;
        this.insideImage = insideImage;
        this.floatingView = floatingView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ChargingOverlayBinding bind(View view) {
        // The order here is the contract for the casts below: index 0 is background, 1 circle, 2
        // inside, 3 floating, 4 title, 5 label, 6 time and 7 date. Inserting or reordering an id
        // must be mirrored in the constructor call.
        int[] ids = {R.id.overlay_background, R.id.overlay_circle, R.id.overlay_inside, R.id.overlay_floating,
                R.id.overlay_title, R.id.overlay_label, R.id.overlay_time, R.id.overlay_date};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Throws on the first absent child and names its resource id; ids after it are not
            // searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Index 3 stays a plain View. At any other index, a child of the wrong widget type raises
        // ClassCastException here, as does a root that is not a ConstraintLayout.
        return new ChargingOverlayBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2],
                views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
