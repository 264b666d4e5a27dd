package app.pelmelia;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.PelmeLiaBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PelmeLiaViewHolder extends RecyclerView.ViewHolder {
    public final PelmeLiaBinding binding;
    public final ArrayList<Object> controllers;
    public PelmeLiaController overlayController;

    public PelmeLiaViewHolder(PelmeLiaBinding binding, ArrayList<Object> controllers) {
        // Only controllers is checked; a null binding fails when binding.root is read.
        super(binding.root);
        Intrinsics.checkNotNullParameter(controllers, "controllers");

        this.binding = binding;
        this.controllers = controllers;
    }

}
