package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Base of the lists that bind a row by its position; the subclass binds the row and reports a
 * pick through onItemSelected.
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter {
    /**
     * A raw List of any element type; subclasses cast each item themselves.
     */
    public List items = new ArrayList();
    public Function1 onItemSelected;

    public abstract void bindItem(SelectionViewHolder holder, int position);

    public abstract ViewBinding createBinding(ViewGroup parent);

    public final List getItems() {
        return items;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so bindItem may cast holder.binding to what
        // createBinding returns.
        return new SelectionViewHolder(createBinding(parent));
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows; a null list makes this throw.
        return items.size();
    }
}
