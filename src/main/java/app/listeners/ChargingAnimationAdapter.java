/*
 * Shows charging-animation entries as list rows. Each bound row loads three asset images through
 * Glide, tints its two labels with the entry's text color, and marks the entry whose id equals
 * selectedKey. Callers fill items and set selectedKey. A row click goes to a
 * DelegatingClickListener built from this adapter and the entry.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;

import databinding.ItemChargingAnimationBinding;
import app.model.ChargingAnimationModel;
import viewholder.ChargingAnimationViewHolder;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingAnimationAdapter extends RecyclerView.Adapter {
    public ActivityCallbackHandler onItemSelected;
    /**
     * Backing list that onBindViewHolder reads by position; its size is the row count.
     */
    public final ArrayList items = new ArrayList<>();
    public final ChargingAnimationActivity activity;
    /**
     * Starts as null, so no row shows the selected mark until a key is set; Intrinsics.areEqual
     * also treats two nulls as equal.
     */
    public String selectedKey;

    public ChargingAnimationAdapter(ChargingAnimationActivity activity) {
        this.activity = activity;
        selectedKey = null;
    }

    public static void loadImage(String assetPath, ImageView imageView) {
        Context context = imageView.getContext();
        String uri = "file:///android_asset/" + assetPath;
        // Fails fast with this message when the view has no context, before Glide is asked for a
        // request manager.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
        requestManager.asDrawable().load(uri)
                .placeholder(2131230942).error(2131231323).into(imageView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row reports view type 1, so onCreateViewHolder always takes its first branch.
        return 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChargingAnimationViewHolder holder = (ChargingAnimationViewHolder) viewHolder;
        // The cast fails if items holds anything other than ChargingAnimationModel, and position
        // must be within the list.
        ChargingAnimationModel data = (ChargingAnimationModel) items.get(position);
        ItemChargingAnimationBinding binding = holder.binding;
        ImageView batteryView = binding.imgBattery;
        loadImage(data.circlePath, batteryView);
        ImageView chargingView = binding.imgCharging;
        loadImage(data.insidePath, chargingView);
        ImageView backgroundView = binding.imgBackground;
        loadImage(data.backgroundPath, backgroundView);
        int textColorRes = data.textColor;
        // textColor holds a color resource id, which is resolved through the activity.
        int color = activity.getColor(textColorRes);
        binding.tvPercent.setTextColor(color);
        int nameColor = activity.getColor(textColorRes);
        binding.tvName.setTextColor(nameColor);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, activity.getResources().getDisplayMetrics());
        String selected = this.selectedKey;
        boolean isSelected = Intrinsics.areEqual(data.id, selected);
        ImageView selectedMark = binding.imgSelected;
        if (isSelected) {
            selectedMark.setVisibility(View.VISIBLE);
        } else {
            selectedMark.setVisibility(View.GONE);
        }
        // A new listener is built on each bind, so a recycled row's click goes to the entry it was
        // last bound to.
        DelegatingClickListener clickListener = new DelegatingClickListener(this, data, 0);
        binding.root.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChargingAnimationBinding binding = viewType == 1
                ? ItemChargingAnimationBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                : ItemChargingAnimationBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ChargingAnimationViewHolder(binding);
    }
}
