package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.overlay2.UnpluggedNotificationOverlayController;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AnimationViewHolder extends RecyclerView.ViewHolder {
    public final D0.a_2 binding;
    public final ArrayList<Object> controllers;
    public UnpluggedNotificationOverlayController animationController;

    public AnimationViewHolder(D0.a_2 binding, ArrayList<Object> controllers) {
        // The item view is binding.b, which has to be a ConstraintLayout or the cast fails.
        Intrinsics.checkNotNullParameter(controllers, "controllers");

        super((ConstraintLayout)binding.b);
        this.binding = binding;
        this.controllers = controllers;
    }

}
