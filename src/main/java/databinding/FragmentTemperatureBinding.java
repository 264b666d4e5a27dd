/*
 * Gives typed access to the six required children of the temperature screen layout. bind searches
 * the given root for each id in order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.batteryalarm.R;

/**
 * Binding of the temperature screen (fragment_temperature): the back button, the current battery
 * temperature, the °C / °F choice, and the alert threshold bar with its value.
 */
public final class FragmentTemperatureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView backButton;
    public final TextView temperatureText;
    public final TextView celsiusText;
    public final TextView fahrenheitText;
    public final TextView valueText;
    public final SeekBar seekBar;

    public FragmentTemperatureBinding(ConstraintLayout root, TextView backButton, TextView temperatureText, TextView celsiusText,
            TextView fahrenheitText, TextView valueText, SeekBar seekBar) {
        this.root = root;
        this.backButton = backButton;
        this.temperatureText = temperatureText;
        this.celsiusText = celsiusText;
        this.fahrenheitText = fahrenheitText;
        this.valueText = valueText;
        this.seekBar = seekBar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The view passed in must be the layout's root ConstraintLayout; if it is not, the cast in the
     * return fails with ClassCastException even when every child is present.
     */
    public static FragmentTemperatureBinding bind(View view) {
        int[] ids = {R.id.temperature_back, R.id.temperature_current, R.id.temperature_unit_celsius,
                R.id.temperature_unit_fahrenheit, R.id.temperature_threshold_value, R.id.temperature_threshold_seekbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] to views[5] follow the order of ids above; the last must be a SeekBar and the
        // other five TextViews.
        return new FragmentTemperatureBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (SeekBar) views[5]);
    }
}
