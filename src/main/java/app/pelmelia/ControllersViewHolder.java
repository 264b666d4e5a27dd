package app.pelmelia;

import J7.l;

import app.databinding.AlertBinding;

import app.overlay2.BatteryAlertOverlayController;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.d0;

import java.util.ArrayList;

public final class ControllersViewHolder extends d0 {
    public final AlertBinding binding;
    public final ArrayList<Object> controllers;
    /**
     * Set after construction and left null until then.
     */
    public BatteryAlertOverlayController controller;

    public ControllersViewHolder(AlertBinding binding, ArrayList<Object> controllers) {
        // The list check runs before super(); binding itself is not checked, and a null binding
        // fails in super.
        l.f(controllers, "controllers");
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.controllers = controllers;
    }
}
