package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemChargingAnimationBinding;

/**
 * Row holder of the charging-animation grid; it keeps the row's binding.
 */
public final class ChargingAnimationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the adapter can fill this row's views without looking them up again.
     */
    public final ItemChargingAnimationBinding binding;

    public ChargingAnimationViewHolder(ItemChargingAnimationBinding binding) {
        // The binding's root becomes the row's item view, so the binding must be inflated before
        // this holder is made.
        super(binding.getRoot());
        this.binding = binding;
    }
}
