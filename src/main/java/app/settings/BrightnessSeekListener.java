/*
 * Applies seek bar moves to the system screen brightness for the owning
 * BrightnessSettingsFragment. A drag by the user stores the value on the fragment and, when the
 * app may write system settings, also writes it as screen_brightness.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.widget.SeekBar;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final BrightnessSettingsFragment owner;

	public BrightnessSeekListener(BrightnessSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		Intrinsics.checkNotNullParameter(seekBar, "seekBar");
		BrightnessSettingsFragment f = owner;
		// Programmatic changes, and any change made while the fragment waits for a resume, are
		// ignored, so neither the stored brightness nor the system value moves.
		if (!f.pendingResume && fromUser) {
			f.brightness = progress;
			PermissionHelper pHelper = f.permissionHelper;
			if (pHelper == null) {
				Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
				pHelper = null;
			}
			if (Settings.System.canWrite(pHelper.context)) {
				try {
					Context context = f.requireContext();
					ContentResolver cResolver = context.getContentResolver();
					// A SecurityException on this write is swallowed, and the fragment keeps the
					// new value even though the system setting did not change.
					Settings.System.putInt(cResolver, "screen_brightness", progress);
				} catch (SecurityException ignored) {

				}

			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		Intrinsics.checkNotNullParameter(seekBar, "seekBar");

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Intrinsics.checkNotNullParameter(seekBar, "seekBar");

	}
}
