package adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Base of the lists that are given whole new lists (submitList) and compare them with the old one;
 * a row click is handed to onItemSelected.
 */
public abstract class BaseListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public Function1 onItemSelected;

    /**
     * diffCallback decides which rows of a submitted list match the old ones and which changed, so
     * only those are redrawn.
     */
    public BaseListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
