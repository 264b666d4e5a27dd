/*
 * Keeps one title row per item in a RecyclerView. setItems swaps in a whole new list and redraws
 * it. Each row inflates the item_setting layout, and ItemHolder keeps its title view. Binding sets
 * that title from the item's string resource and attaches the tap handler. The handler reads
 * onItemClick when the row is tapped, so a listener set after binding still takes effect.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings2.SettingsItem;

import com.pn.batteryalarm.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The settings list (share, privacy policy, rate us, consent): one text row per SettingsItem; a
 * tap hands the item to the click listener.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ItemHolder> {
    public final Activity activity;
    public List items = new ArrayList();
    public Function1<? super SettingsItem, kotlin.Unit> onItemClick;

    public SettingsAdapter(Activity activity) {
        this.activity = activity;
    }

    public final void setItems(List newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(Function1<? super SettingsItem, kotlin.Unit> listener) {
        this.onItemClick = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_setting, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        // items is a raw List, so an element that is not a SettingsItem fails here with
        // ClassCastException.
        SettingsItem item = (SettingsItem) items.get(position);
        holder.title.setText(item.titleResId);
        holder.itemView.setOnClickListener(v -> {
            // Taps made while no listener is set do nothing.
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.setting_title);
        }
    }
}
