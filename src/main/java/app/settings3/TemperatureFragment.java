package app.settings3;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBinding;

import app.listeners.ClickHandler;
import app.permissions.DebouncedClickListener;
import app.ui.base.BaseBindingFragment;

import com.pn.batteryalarm.R;

import databinding.FragmentTemperatureBinding;

import java.util.List;

import kotlin.jvm.internal.Ref;

import prefs.AppPreferences;
import prefs.OptionValues;

import ui.battery.TempSeekListener;

/**
 * Temperature screen (a main tab, also pushed from the home tab): shows the battery
 * temperature, lets the user pick °C or °F (ClickHandler kind 16) and the temperature-alert
 * threshold (TempSeekListener), and goes back (DebouncedClickListener kind 3).
 */
public final class TemperatureFragment extends BaseBindingFragment<FragmentTemperatureBinding> {
    public AppPreferences spManager;

    /**
     * This shares the process-wide AppPreferences.instance and builds it on first use. It uses the
     * application context so the shared instance does not hold this screen's activity.
     */
    public final AppPreferences getSpManager() {
        AppPreferences prefs = this.spManager;
        if (prefs == null) {
            prefs = AppPreferences.instance;
            if (prefs == null) {
                prefs = new AppPreferences(PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext()));
                AppPreferences.instance = prefs;
            }
            this.spManager = prefs;
        }
        return prefs;
    }

    @Override
    public final ViewBinding createBinding(ViewGroup container) {
        return FragmentTemperatureBinding.bind(getLayoutInflater().inflate(R.layout.fragment_temperature, container, false));
    }

    @Override
    public final void observeViewModel() {
    }

    @Override
    public final void setupListeners() {
        FragmentTemperatureBinding binding = (FragmentTemperatureBinding) getBinding();
        List values = OptionValues.values;
        // Each progress step from 0 to size − 1 picks one entry of OptionValues.values.
        binding.seekBar.setMax(values.size() - 1);
        binding.seekBar.setOnSeekBarChangeListener(new TempSeekListener(values, binding, this, 1));
        // One handler serves both unit labels, which tells them apart by the view clicked.
        ClickHandler unitToggle = new ClickHandler(this, 16);
        binding.celsiusText.setOnClickListener(unitToggle);
        binding.fahrenheitText.setOnClickListener(unitToggle);
        binding.backButton.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), binding.backButton, this, 3));
        // The back button only makes sense when this screen was pushed over the home tab.
        binding.backButton.setVisibility(getParentFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // These are read again on each resume, so a unit change or a new battery reading made
        // elsewhere shows up.
        updateUnitViews();
        updateTemperatureText();
    }

    /** The stored value is in °C; it is shown in the unit chosen under KEY_TEMPERATURE_UNIT. */
    public final String formatTemperature(int celsius) {
        if (getSpManager().getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            return celsius + "°C";
        }
        // Computed in double, then truncated toward zero: 37 °C is 98.6, shown as "98°F".
        return (int) ((double) celsius * 9 / 5 + 32) + "°F";
    }

    /** The selected unit is shown at full opacity, the other one dimmed. */
    public final void updateUnitViews() {
        FragmentTemperatureBinding binding = (FragmentTemperatureBinding) getBinding();
        boolean celsius = getSpManager().getBoolean("KEY_TEMPERATURE_UNIT", true);
        binding.celsiusText.setAlpha(celsius ? 1.0f : 0.4f);
        binding.fahrenheitText.setAlpha(celsius ? 0.4f : 1.0f);
    }

    /** Shows the battery temperature and the stored threshold, snapped to the nearest step. */
    public final void updateTemperatureText() {
        FragmentTemperatureBinding binding = (FragmentTemperatureBinding) getBinding();
        Intent battery = requireContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a sticky broadcast the previous text stays.
        if (battery != null) {
            // Integer division drops the tenth, so 312 shows as 31 °C. A missing extra reads as 0.
            binding.temperatureText.setText(formatTemperature(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10));
        }
        // 50 is used until a threshold has been stored.
        int stored = getSpManager().prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 50);
        List values = OptionValues.values;
        int index = 0;
        // The strict < keeps the earlier step on a tie. With steps 40 and 50, a stored 45 snaps to
        // 40.
        for (int i = 1; i < values.size(); i++) {
            if (Math.abs(((Number) values.get(i)).intValue() - stored) < Math.abs(((Number) values.get(index)).intValue() - stored)) {
                index = i;
            }
        }
        binding.valueText.setText(formatTemperature(((Number) values.get(index)).intValue()));
        binding.seekBar.setProgress(index);
    }
}
