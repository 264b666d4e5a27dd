/*
 * Reads the current system brightness, screen timeout, ring mode, rotation and sync state into
 * fields in onCreate, and setupViews shows those values and hands this fragment to the seek bar,
 * picker, switch and click listeners. applyAllSettings writes the fields back to the system in one
 * pass and then dismisses the dialog. Back from the write-settings screen, onResume runs that
 * apply only when pendingResume is set, pendingAction is apply_all_settings and the grant is now
 * present.
 */
package app.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.layout.DialogPowerSettingsBinding;

import com.pn.batteryalarm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import permissions.PermissionHelper;

import prefs.AppPreferences;

import rows.SwitchRowBinding;

/**
 * Power-mode dialog: screen brightness (applied live while dragging), screen timeout and ring mode
 * pickers, auto-rotate and auto-sync switches. Apply writes them all to the system settings once
 * WRITE_SETTINGS is granted (ActionDispatcher kind 0); cancel puts the original brightness back.
 */
public final class BrightnessSettingsFragment extends HiltBaseFragment<DialogPowerSettingsBinding> {
    public AppPreferences appPreferences;
    public PermissionHelper permissionHelper;
    /**
     * System brightness on the 0–255 scale the seek bar uses, so progress equals this value; it
     * starts at the current setting, or 128 when none is stored.
     */
    public int brightness;
    public int originalBrightness;
    /**
     * Holds display labels, not raw values: the text of a timeout string resource here and of a
     * ring-mode one below, which timeoutMillis and ringerMode turn back into system values on
     * apply.
     */
    public String screenTimeout;
    public String ringMode;
    public boolean orientationEnabled;
    public boolean masterSyncEnabled;
    /** Set while the user is in the system write-settings screen; listeners ignore changes then. */
    public boolean pendingResume;
    /**
     * Names the work onResume should finish; only apply_all_settings is acted on.
     */
    public String pendingAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissionHelper = new PermissionHelper(requireContext(), 4);
        ContentResolver resolver = requireContext().getContentResolver();
        this.originalBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        this.brightness = this.originalBrightness;
        this.orientationEnabled = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        // Master sync is a device-wide ContentResolver flag, not a Settings.System value, so it is
        // read and written through its own static calls.
        this.masterSyncEnabled = android.content.ContentResolver.getMasterSyncAutomatically();
        // Timeout and ring mode start from the phone's own, so Apply with no change keeps them.
        int timeout = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        // Only 30000, 120000 and 300000 ms have their own labels; any other stored timeout, for
        // example 600000, takes the 1-minute label, so timeoutMillis later yields 60000.
        this.screenTimeout = getString(timeout == 30000 ? R.string.screen_timeout_30s : timeout == 120000
                ? R.string.screen_timeout_2min : timeout == 300000 ? R.string.screen_timeout_5min : R.string.screen_timeout_1min);
        int ringer = ((AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        // Any ringer mode other than vibrate or silent maps to the normal label.
        this.ringMode = getString(ringer == AudioManager.RINGER_MODE_VIBRATE ? R.string.ring_mode_vibrate
                : ringer == AudioManager.RINGER_MODE_SILENT ? R.string.ring_mode_silent : R.string.ring_mode_normal);
    }

    @Override
    public ViewBinding createViewBinding(ViewGroup group) {
        View root = getLayoutInflater().inflate(R.layout.dialog_power_settings, group, false);
        // The views are looked up in this order and passed by index below, so this array and the
        // constructor arguments must stay in step; a missing id fails at once with its resource
        // name.
        int[] ids = {R.id.power_brightness, R.id.power_rotate, R.id.power_sync, R.id.power_cancel, R.id.power_apply,
                R.id.power_ring_row, R.id.power_timeout_row, R.id.power_ring_value, R.id.power_timeout_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogPowerSettingsBinding((LinearLayout) root, (SeekBar) views[0], SwitchRowBinding.bind(views[1]),
                SwitchRowBinding.bind(views[2]), (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (LinearLayout) views[6], (TextView) views[7], (TextView) views[8]);
    }

    @Override
    public void setupViews() {
        DialogPowerSettingsBinding binding = getBinding();
        binding.seekBar.setMax(255);
        binding.seekBar.setProgress(this.brightness);
        binding.seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        binding.rightValueText.setText(this.screenTimeout);
        binding.leftValueText.setText(this.ringMode);
        // rightRow, whose text is the timeout label, gets picker kind 0; leftRow, showing the ring
        // mode, gets kind 1.
        binding.rightRow.setOnClickListener(new OptionPickerListener(this, binding, 0));
        binding.leftRow.setOnClickListener(new OptionPickerListener(this, binding, 1));
        binding.leftPanel.switchCompat.setChecked(this.orientationEnabled);
        binding.leftPanel.switchCompat.setOnCheckedChangeListener(new ToggleListener(this, 0));
        binding.rightPanel.switchCompat.setChecked(this.masterSyncEnabled);
        binding.rightPanel.switchCompat.setOnCheckedChangeListener(new ToggleListener(this, 1));
        binding.labelText.setOnClickListener(new PermissionClickListener(this, 0));
        binding.valueText.setOnClickListener(new PermissionClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the system write-settings screen: finish the pending apply if it was granted.
        if (this.pendingResume) {
            // Cleared before acting, so a later resume does not repeat the apply.
            this.pendingResume = false;
            if ("apply_all_settings".equals(this.pendingAction) && Settings.System.canWrite(requireContext())) {
                applyAllSettings();
            }
            // Cleared whether or not the grant came through, so a refused grant leaves the dialog
            // open with nothing written.
            this.pendingAction = null;
        }
    }

    /** Shows options under anchor; the chosen text goes to onSelected. */
    public final void showPopupMenu(View anchor, Integer[] options, String current, Function1<String, Unit> onSelected) {
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        for (int i = 0; i < options.length; i++) {
            // Each option is an Integer, so it unboxes to this add overload and is taken as a
            // string resource id; item id and order are the option's index.
            menu.getMenu().add(0, i, i, options[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            // The resolved title text is passed on, the same form as the screenTimeout and
            // ringMode labels; returning true marks the click as handled.
            onSelected.invoke(String.valueOf(item.getTitle()));
            return true;
        });
        menu.show();
    }

    /** Shows the chosen brightness again on the bar while the user grants write-settings; Apply keeps it. */
    public final void restoreSettings() {
        getBinding().seekBar.setProgress(this.brightness);
    }

    /** Writes every chosen value to the system settings (WRITE_SETTINGS is granted) and closes. */
    public final void applyAllSettings() {
        Context context = requireContext();
        ContentResolver resolver = context.getContentResolver();
        // A SecurityException skips the rest of this block: if the brightness write fails, timeout
        // and rotation are not written either, yet sync, ring mode and dismiss still run.
        try {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, this.brightness);
            Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, timeoutMillis(this.screenTimeout));
            Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, this.orientationEnabled ? 1 : 0);
        } catch (SecurityException e) {
            Log.e("BrightnessSettings", "Cannot write system settings: " + e.getMessage());
        }
        android.content.ContentResolver.setMasterSyncAutomatically(this.masterSyncEnabled);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            audio.setRingerMode(ringerMode(this.ringMode));
        } catch (SecurityException e) {
            // Silent mode needs do-not-disturb access on recent releases.
            Log.e("BrightnessSettings", "Cannot change ring mode: " + e.getMessage());
        }
        dismiss();
    }

    /**
     * Inverse of the label choice in onCreate: the label is compared with each string resource's
     * text, and an unknown label falls back to 60000 ms.
     */
    public final int timeoutMillis(String label) {
        if (getString(R.string.screen_timeout_30s).equals(label)) {
            return 30000;
        } else if (getString(R.string.screen_timeout_2min).equals(label)) {
            return 120000;
        } else if (getString(R.string.screen_timeout_5min).equals(label)) {
            return 300000;
        }
        return 60000;
    }

    /**
     * Matches labels the same way; anything that is not vibrate or silent becomes
     * RINGER_MODE_NORMAL.
     */
    public final int ringerMode(String label) {
        if (getString(R.string.ring_mode_vibrate).equals(label)) {
            return AudioManager.RINGER_MODE_VIBRATE;
        } else if (getString(R.string.ring_mode_silent).equals(label)) {
            return AudioManager.RINGER_MODE_SILENT;
        }
        return AudioManager.RINGER_MODE_NORMAL;
    }
}
