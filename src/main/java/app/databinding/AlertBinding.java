/*
 * Holds the views of one inflated alert layout and builds itself from a root view through bind.
 * bind looks up each required child by id in a fixed order: image, title, subtitle, then action.
 * It stops at the first one that is absent. The local id always holds the id searched last, so the
 * error message names exactly the view that was missing. getRoot returns the ConstraintLayout root
 * for attaching to a parent or window.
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
 * Binding of the battery-alert overlay page (layout alert): icon, title, subtitle and the button
 * that closes the overlay.
 */
public final class AlertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView alertImage;
    public final TextView alertTitle;
    public final TextView alertSubtitle;
    public final View actionButton;

    public AlertBinding(ConstraintLayout root, ImageView alertImage, TextView alertTitle, TextView alertSubtitle, View actionButton) {
        this.root = root;
        this.alertImage = alertImage;
        this.alertTitle = alertTitle;
        this.alertSubtitle = alertSubtitle;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Expects the view passed in to be the layout's ConstraintLayout root. Any other root type
     * makes the cast in the return statement throw ClassCastException.
     */
    public static AlertBinding bind(View view) {
        int id = R.id.alert_image;
        ImageView alertImage = (ImageView) ViewBindings.findChildViewById(view, id);
        // Each nested branch is entered only when the previous lookup succeeded, so a missing
        // image skips the title, subtitle and action searches entirely.
        if (alertImage != null) {
            id = R.id.alert_title;
            TextView alertTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (alertTitle != null) {
                id = R.id.alert_subtitle;
                TextView alertSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (alertSubtitle != null) {
                    id = R.id.alert_action;
                    View actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        return new AlertBinding((ConstraintLayout) view, alertImage, alertTitle, alertSubtitle, actionButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing subtitle leaves id at
        // R.id.alert_subtitle, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
