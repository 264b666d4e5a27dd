/*
 * Holds the views of one inflated info screen in final fields set by the constructor, with getRoot
 * handing back the top ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of the battery info screen (fragment_info), built by BatteryInfoFragment.createBinding
 * and filled by StatusBinder kind 0.
 */
public final class InfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView minAmperageValue;
    /**
     * The only field that is a progress indicator; every other view field is a TextView, so any
     * value shown in one must be turned into text first.
     */
    public final CircularProgressIndicator progressIndicator;
    public final TextView dischargeValue;
    public final TextView batterySource;
    public final TextView presentValue;
    public final TextView chargingStatus;
    public final TextView wattageValue;
    public final TextView currentNowValue;
    public final TextView maxAmperageValue;
    public final TextView statusValue;

    /**
     * Only stores the references it is given; it does no lookup and no null check, so the caller
     * must pass views that exist.
     */
    public InfoBinding(ConstraintLayout rootView, TextView minAmperageValue, CircularProgressIndicator progressIndicator,
            TextView dischargeValue, TextView batterySource, TextView presentValue, TextView chargingStatus,
            TextView wattageValue, TextView currentNowValue, TextView maxAmperageValue, TextView statusValue) {
        this.rootView = rootView;
        this.minAmperageValue = minAmperageValue;
        this.progressIndicator = progressIndicator;
        this.dischargeValue = dischargeValue;
        this.batterySource = batterySource;
        this.presentValue = presentValue;
        this.chargingStatus = chargingStatus;
        this.wattageValue = wattageValue;
        this.currentNowValue = currentNowValue;
        this.maxAmperageValue = maxAmperageValue;
        this.statusValue = statusValue;
    }

    /**
     * Returns the same layout passed as rootView; BaseBindingFragment.onCreateView hands this root
     * back as the fragment's view.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
