package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.overlay2.UnpluggedNotificationOverlayController;
import app.views.UnpluggedPageBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AnimationViewHolder extends RecyclerView.ViewHolder {
    public final UnpluggedPageBinding binding;
    public final ArrayList<Object> controllers;
    public UnpluggedNotificationOverlayController animationController;

    public AnimationViewHolder(UnpluggedPageBinding binding, ArrayList<Object> controllers) {
        // The item view is binding.root, which has to be a ConstraintLayout or the cast fails.
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(controllers, "controllers");

        this.binding = binding;
        this.controllers = controllers;
    }

}
