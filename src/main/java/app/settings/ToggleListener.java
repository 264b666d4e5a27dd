/*
 * Records a compound button's checked state on BrightnessSettingsFragment: kind 0 sets
 * orientationEnabled, and any other kind sets masterSyncEnabled. Changes that arrive while
 * pendingResume is set are dropped, so the stored flag keeps its earlier value.
 */
package app.settings;

import android.widget.CompoundButton;

/** Stores a switch state on the fragment unless a resume is pending. */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

	public final int kind;
	public final BrightnessSettingsFragment owner;

	public ToggleListener(BrightnessSettingsFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		switch (kind) {
			case 0: {
				BrightnessSettingsFragment f = owner;
				if (!f.pendingResume) {
					f.orientationEnabled = checked;
				}
				break;
			}
			default: {
				BrightnessSettingsFragment f = owner;
				if (!f.pendingResume) {
					f.masterSyncEnabled = checked;
				}
				break;
			}
		}
	}
}
