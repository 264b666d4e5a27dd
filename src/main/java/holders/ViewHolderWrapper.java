/*
 * Ties a RecyclerView item view to the binding that created it, so adapters can reach the item's
 * child views through the holder.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A RecyclerView holder around a view binding.
 */
public class ViewHolderWrapper extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ViewHolderWrapper(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
