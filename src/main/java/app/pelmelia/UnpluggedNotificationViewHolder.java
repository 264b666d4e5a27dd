/*
 * Holds an unplugged-notification page binding and the shared controller list. The
 * unpluggedController field is left null by the constructor.
 */
package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.overlay2.UnpluggedNotificationOverlayController;
import app.views.UnpluggedPageBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class UnpluggedNotificationViewHolder extends RecyclerView.ViewHolder {
    public final UnpluggedPageBinding binding;
    public final ArrayList<Object> controllers;
    public UnpluggedNotificationOverlayController unpluggedController;

    public UnpluggedNotificationViewHolder(UnpluggedPageBinding binding, ArrayList<Object> controllers) {
        // The item view is binding.root, the page's ConstraintLayout.
        super(binding.root);
        // Only the list is checked. A null binding already fails in the super call above, before
        // this check runs.
        Intrinsics.checkNotNullParameter(controllers, "controllers");

        this.binding = binding;
        this.controllers = controllers;
    }

}
