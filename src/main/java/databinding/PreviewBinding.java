/*
 * Gives typed access to the seven required children of the preview layout, found in a fixed order
 * inside the given root. bind keeps the id being looked up in one variable, so a null lookup falls
 * through the nested checks to a single throw whose message names that id. When all seven are
 * found, the root is cast to ConstraintLayout and the views go to the constructor in the order
 * they were found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the charging-animation preview include (layout_preview): the background, rotating
 * circle and inside images, the floating battery, the battery level and the clock (time, date).
 */
public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView dividerLeft;
    public final ImageView dividerRight;
    public final ImageView ivChargingLine;
    public final ImageView ivBattery;
    public final TextView tvBatteryLevel;
    public final TextView tvSystemTime;
    public final TextView tvDate;

    public PreviewBinding(ConstraintLayout root, ImageView dividerLeft, ImageView dividerRight, ImageView ivChargingLine, ImageView ivBattery, TextView tvBatteryLevel, TextView tvSystemTime, TextView tvDate) {
        this.root = root;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.ivChargingLine = ivChargingLine;
        this.ivBattery = ivBattery;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvSystemTime = tvSystemTime;
        this.tvDate = tvDate;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * view must be the root of the preview layout itself, since it is cast to ConstraintLayout;
     * each child id is searched among its descendants.
     */
    public static PreviewBinding bind(View view) {
        // The lookups run in the same order as the constructor's parameters; adding a view means
        // adding a step to this chain and a parameter in the matching place.
        int id = R.id.divider_left;
        ImageView dividerLeft = (ImageView) ViewBindings.findChildViewById(view, id);
        if (dividerLeft != null) {
            id = R.id.divider_right;
            ImageView dividerRight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dividerRight != null) {
                id = R.id.iv_charging_line;
                ImageView ivChargingLine = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivChargingLine != null) {
                    id = R.id.iv_battery;
                    ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivBattery != null) {
                        id = R.id.tv_battery_level;
                        TextView tvBatteryLevel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvBatteryLevel != null) {
                            id = R.id.tv_system_time;
                            TextView tvSystemTime = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvSystemTime != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDate != null) {
                                    // A child found with the wrong type has already thrown
                                    // ClassCastException at its own lookup, before this line is
                                    // reached.
                                    return new PreviewBinding((ConstraintLayout) view, dividerLeft, dividerRight, ivChargingLine, ivBattery, tvBatteryLevel, tvSystemTime, tvDate);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
