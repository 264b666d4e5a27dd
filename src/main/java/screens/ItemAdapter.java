/*
 * Binds the rows of one of two lists, picked by kind: onboarding pages or permission rows. The
 * diff callback tells RecyclerView which rows stay and which change. onCreateViewHolder then
 * inflates the layout for the kind, and onBindViewHolder casts each item to match. A list must
 * therefore hold only the item type its kind expects.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import app.model.PageItem;
import app.permissions.PermissionItem;

import com.pn.batteryalarm.R;

/**
 * List adapter of two screens; kind picks the rows: 0 = onboarding pages (PageItem, an image per
 * page; id 0 is the full-screen ad page), 1 = permission rows (PermissionItem; a tap is handed to
 * onItemSelected).
 */
public final class ItemAdapter extends BaseListAdapter {
    public final Object host;
    public final int kind;

    public ItemAdapter(Object host, int kind) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Permission rows count as the same row when their type (1, 2 or 3) matches. A row
                // whose granted flag flips is then redrawn in place rather than removed and
                // inserted.
                if (oldItem instanceof PermissionItem && newItem instanceof PermissionItem) {
                    return ((PermissionItem) oldItem).type == ((PermissionItem) newItem).type;
                }
                // Items other than permission rows, such as pages, fall back to equals for
                // identity as well as content.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.host = host;
        this.kind = kind;
    }

    /**
     * Gives kind 0 (onboarding pages) with no host.
     */
    public ItemAdapter() {
        this(null, 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every kind other than 1 gets the onboarding page layout.
        int layout = kind == 1 ? R.layout.item_permission : R.layout.item_onboarding;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        View view = holder.itemView;
        if (kind == 1) {
            PermissionItem permission = (PermissionItem) item;
            ((TextView) view.findViewById(R.id.tv_permission_title)).setText(permission.title);
            ((TextView) view.findViewById(R.id.tv_permission_description)).setText(permission.description);
            TextView status = view.findViewById(R.id.tv_permission_status);
            status.setText(permission.granted ? R.string.permission_allowed : R.string.permission_allow);
            // The listener is set on every bind, so a recycled view reports the item it now shows.
            // Taps do nothing while the inherited onItemSelected is unset.
            view.setOnClickListener(v -> {
                if (onItemSelected != null) {
                    onItemSelected.invoke(permission);
                }
            });
            return;
        }
        PageItem page = (PageItem) item;
        ImageView image = view.findViewById(R.id.iv_page);
        // The page id is used directly as a drawable resource. Id 0 marks the ad page, whose image
        // is hidden.
        if (page.id != 0) {
            image.setImageResource(page.id);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        TextView title = view.findViewById(R.id.tv_page_title);
        // A title of 0 leaves the text view as it was, with no setText call.
        if (page.title != 0) {
            title.setText(page.title);
        }
    }
}
