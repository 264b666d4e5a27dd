package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Base of the lists that bind a row from its item; a row click is handed to onItemSelected.
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<SelectionViewHolder> {
    /**
     * Replaced, not copied, by setItems; rows read it by position, so it must not change without a
     * notify.
     */
    public List items = new ArrayList();
    public Function1 onItemSelected;

    public abstract void bind(ViewBinding viewBinding, Object item);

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
    public final SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionViewHolder(createBinding(parent));
    }

    @Override
    public final void onBindViewHolder(SelectionViewHolder holder, int position) {
        // RecyclerView only passes a position below getItemCount(), so get stays in range while
        // items is unchanged.
        bind(holder.binding, items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
