package app.settingsscreen;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBinding;

import app.listeners.CheckedChangeHandler;
import app.ui.base.BaseBindingFragment;

import com.pn.batteryalarm.R;

import permissions.PermissionHelper;

import prefs.AppPreferences;

import rows.SwitchRowBinding;

/**
 * Power-settings screen: the "optimize power usage" switch. Turning it on needs the
 * WRITE_SETTINGS grant, asked through PermissionDialog by CheckedChangeHandler (default kind).
 */
public final class PowerSettingsFragment extends BaseBindingFragment<SwitchRowBinding> {
    /** Set just before a change made by the user, so programmatic setChecked calls are ignored. */
    public boolean isUserToggle;
    public boolean isAwaitingPermission;
    public String pendingKey;
    public PermissionHelper permissionHelper;
    public PowerSettingsViewModel viewModel;

    public final PowerSettingsViewModel getViewModel() {
        if (this.viewModel == null) {
            // After a configuration change the provider returns the same model. spManager is then
            // set again to the shared instance.
            PowerSettingsViewModel model = new ViewModelProvider(this).get(PowerSettingsViewModel.class);
            AppPreferences prefs = AppPreferences.instance;
            if (prefs == null) {
                // The application context keeps the shared instance from holding the activity.
                prefs = new AppPreferences(PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext()));
                AppPreferences.instance = prefs;
            }
            model.spManager = prefs;
            this.viewModel = model;
        }
        return this.viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view and its listeners exist.
        this.permissionHelper = new PermissionHelper(requireContext(), 4);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup container) {
        return SwitchRowBinding.bind(getLayoutInflater().inflate(R.layout.layout_switch_row, container, false));
    }

    @Override
    public final void observeViewModel() {
        PowerSettingsViewModel model = getViewModel();
        SwitchCompat toggle = getBinding().switchCompat;
        // The switch has not been touched here, so isUserToggle stays unset and this load is not
        // taken as a user change.
        toggle.setChecked(model.spManager.getBoolean("KEY_SP_OPTIMIZE_POWER_USAGE", false));
    }

    @Override
    public final void setupListeners() {
        SwitchCompat toggle = getBinding().switchCompat;
        // A touch marks the next change as the user's.
        toggle.setOnTouchListener((v, event) -> {
            this.isUserToggle = true;
            // Returning false leaves the touch to the switch, so it still toggles.
            return false;
        });
        toggle.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the system write-settings screen: apply the pending change if it was granted.
        if (this.pendingKey != null && android.provider.Settings.System.canWrite(requireContext())) {
            getViewModel().setOptimizePowerUsage(true);
            // Cleared after applying, so later resumes do not apply it again.
            this.pendingKey = null;
        }
    }
}
