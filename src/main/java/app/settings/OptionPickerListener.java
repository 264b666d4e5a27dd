/*
 * Opens one of two option popups for a power settings dialog row. Kind 0 anchors the screen
 * timeout choices on the right row; any other kind anchors the ring mode choices on the left row.
 * Each passes the fragment's current value and an OptionSelectedCallback of the matching kind,
 * which stores the pick and shows it in that row.
 */
package app.settings;

import app.ui.layout.DialogPowerSettingsBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.pn.batteryalarm.R;

public final class OptionPickerListener implements View.OnClickListener {

	public final DialogPowerSettingsBinding row;
	public final int kind;

	public final BrightnessSettingsFragment owner;

	public OptionPickerListener(
			BrightnessSettingsFragment owner,
			DialogPowerSettingsBinding row,
			int kind
	) {
		this.kind = kind;
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0: {
				DialogPowerSettingsBinding localRow = row;
				LinearLayout anchor = localRow.rightRow;
				Integer[] options = new Integer[]{
						R.string.screen_timeout_30s,
						R.string.screen_timeout_2min,
						R.string.screen_timeout_1min,
						R.string.screen_timeout_5min
				};

				BrightnessSettingsFragment f = owner;
				// Callback kind 0 writes screenTimeout and rightValueText, matching the popup
				// opened here.
				f.showPopupMenu(anchor, options, f.screenTimeout, new OptionSelectedCallback(f, localRow, 0));
				return;
			}
			default: {
				DialogPowerSettingsBinding localRow = row;
				LinearLayout anchor = localRow.leftRow;
				Integer[] options = new Integer[]{
						R.string.ring_mode_vibrate,
						R.string.ring_mode_silent,
						R.string.ring_mode_normal
				};

				BrightnessSettingsFragment f = owner;
				f.showPopupMenu(anchor, options, f.ringMode, new OptionSelectedCallback(f, localRow, 1));
				return;
			}

		}

	}
}
