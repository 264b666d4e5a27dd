package app.pelmelia;

import J7.l;

import app.databinding.PelmeLiaBinding;

import androidx.recyclerview.widget.d0;

import java.util.ArrayList;

public final class PelmeLiaViewHolder extends d0 {
    public final PelmeLiaBinding binding;
    public final ArrayList<Object> controllers;
    public PelmeLiaController overlayController;

    public PelmeLiaViewHolder(PelmeLiaBinding binding, ArrayList<Object> controllers) {
        // Only controllers is checked; a null binding fails when binding.root is read.
        l.f(controllers, "controllers");

        super(binding.root);
        this.binding = binding;
        this.controllers = controllers;
    }

}
