/*
 * Holds a charging-overlay page binding and the shared controller list. The overlayController
 * field is left null by the constructor.
 */
package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ChargingOverlayBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChargingOverlayViewHolder extends RecyclerView.ViewHolder {
    public final ChargingOverlayBinding binding;
    public final ArrayList<Object> controllers;
    public ChargingOverlayController overlayController;

    public ChargingOverlayViewHolder(ChargingOverlayBinding binding, ArrayList<Object> controllers) {
        // Binding is not null-checked, so a null binding fails here, before the list check.
        super(binding.root);
        Intrinsics.checkNotNullParameter(controllers, "controllers");

        this.binding = binding;
        this.controllers = controllers;
    }

}
