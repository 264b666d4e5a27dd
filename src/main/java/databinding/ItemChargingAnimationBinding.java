/*
 * Binds one cell of the charging-animation grid. inflate creates the cell from its layout under
 * the given parent and looks up six required children one after another. The first missing child
 * ends the chain, and a NullPointerException names its id. Otherwise the six views and the root,
 * cast to ConstraintLayout, go into a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of one cell of the charging-animation grid (item_charging_animation): the three layered
 * images, the percent and name labels and the selected mark.
 */
public final class ItemChargingAnimationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgBackground;
    public final ImageView imgBattery;
    public final ImageView imgCharging;
    public final ImageView imgSelected;
    public final TextView tvPercent;
    public final TextView tvName;

    public ItemChargingAnimationBinding(ConstraintLayout root, ImageView imgBackground, ImageView imgBattery, ImageView imgCharging, ImageView imgSelected, TextView tvPercent, TextView tvName) {
        this.root = root;
        this.imgBackground = imgBackground;
        this.imgBattery = imgBattery;
        this.imgCharging = imgCharging;
        this.imgSelected = imgSelected;
        this.tvPercent = tvPercent;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * parent is passed only so the cell's root gets layout params that fit that parent. With
     * attach set to false the view is not added, which leaves adding it to the RecyclerView.
     */
    public static ItemChargingAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_charging_animation, parent, false);
        // id is overwritten just before each lookup, so when a check fails it still holds the id
        // that was not found, and the message below names it. For example, a layout without
        // tv_percent reports tv_percent, not tv_ca_name.
        int id = R.id.img_background;
        ImageView imgBackground = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgBackground != null) {
            id = R.id.img_battery;
            ImageView imgBattery = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgBattery != null) {
                id = R.id.img_charging;
                ImageView imgCharging = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgCharging != null) {
                    id = R.id.img_selected;
                    ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgSelected != null) {
                        id = R.id.tv_percent;
                        TextView tvPercent = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPercent != null) {
                            id = R.id.tv_ca_name;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvName != null) {
                                return new ItemChargingAnimationBinding((ConstraintLayout) view, imgBackground, imgBattery, imgCharging, imgSelected, tvPercent, tvName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
