/*
 * Holds the views of one inflated alerts screen in final fields set once by the constructor, so a
 * screen can reach each seek bar, value text, row and card without a view lookup.
 */
package app.ui.layout;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import rows.SwitchRowBinding;

/**
 * Binding of the battery-alerts screen (fragment_alert), built by BatterySettings.createBinding:
 * the full / low / temperature / unplugged switch rows, the three threshold seek bars with their
 * value texts, and the cards that hold each threshold.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SeekBar fullSeekBar;
    public final SeekBar lowSeekBar;
    public final SeekBar tempSeekBar;
    public final TextView fullValueText;
    public final TextView lowValueText;
    public final TextView tempValueText;
    /**
     * Rows are nested SwitchRowBinding objects, not views: a row's switch is reached through its
     * switchCompat field, as PermissionResultHandler does for its notification row.
     */
    public final SwitchRowBinding fullRow;
    public final SwitchRowBinding lowRow;
    public final SwitchRowBinding tempAlertRow;
    /**
     * The unplugged row is the only row with no seek bar, value text or card of its own.
     */
    public final SwitchRowBinding unpluggedRow;
    public final MaterialCardView alertFullValueCard;
    public final MaterialCardView alertLowValueCard;
    public final MaterialCardView alertTempValueCard;

    /**
     * Takes fourteen arguments, all references; it stores them as given and checks none of them
     * for null.
     */
    public SettingsBinding(ConstraintLayout rootView, SeekBar fullSeekBar, SeekBar lowSeekBar, SeekBar tempSeekBar,
            TextView fullValueText, TextView lowValueText, TextView tempValueText, SwitchRowBinding fullRow,
            SwitchRowBinding lowRow, SwitchRowBinding tempAlertRow, SwitchRowBinding unpluggedRow,
            MaterialCardView alertFullValueCard, MaterialCardView alertLowValueCard, MaterialCardView alertTempValueCard) {
        this.rootView = rootView;
        this.fullSeekBar = fullSeekBar;
        this.lowSeekBar = lowSeekBar;
        this.tempSeekBar = tempSeekBar;
        this.fullValueText = fullValueText;
        this.lowValueText = lowValueText;
        this.tempValueText = tempValueText;
        this.fullRow = fullRow;
        this.lowRow = lowRow;
        this.tempAlertRow = tempAlertRow;
        this.unpluggedRow = unpluggedRow;
        this.alertFullValueCard = alertFullValueCard;
        this.alertLowValueCard = alertLowValueCard;
        this.alertTempValueCard = alertTempValueCard;
    }

    /**
     * Returns the rootView given to the constructor; BaseBindingFragment.onCreateView returns this
     * root as the screen's view.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
