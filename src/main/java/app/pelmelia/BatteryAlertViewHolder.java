package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AlertBinding;

import app.overlay2.BatteryAlertOverlayController;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BatteryAlertViewHolder extends RecyclerView.ViewHolder {
    public final AlertBinding binding;
    /**
     * The caller's list itself is stored, not a copy, so later changes the caller makes to it are
     * seen through this holder.
     */
    public final ArrayList<Object> controllers;
    /**
     * Set after construction and left null until then.
     */
    public BatteryAlertOverlayController controller;

    public BatteryAlertViewHolder(AlertBinding binding, ArrayList<Object> controllers) {
        // The list is checked right after super(); binding itself is not checked, and a null
        // binding fails in super.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(controllers, "controllers");
        this.binding = binding;
        this.controllers = controllers;
    }
}
