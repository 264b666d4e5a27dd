package adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row that keeps the binding of its views.
 */
public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public SelectionViewHolder(ViewBinding binding) {
        // The binding's root becomes itemView, so the holder and its binding always share the same
        // views.
        super(binding.getRoot());
        this.binding = binding;
    }
}
