/*
 * Handles two click actions of BrightnessSettingsFragment. Kind 0 restores the system brightness
 * to originalBrightness when writing settings is allowed, then dismisses the fragment in every
 * case. Any other kind records apply_all_settings as the pending action. It then either applies
 * that action at once or first sends the user to the write-settings screen and restores the
 * fragment's settings.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {

	public final BrightnessSettingsFragment owner;
	public final int kind;

	public PermissionClickListener(BrightnessSettingsFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0: {
				BrightnessSettingsFragment f = owner;
				PermissionHelper ph = f.permissionHelper;
				if (ph == null) {
					Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
					ph = null;
				}
				if (Settings.System.canWrite(ph.context)) {
					try {
						Context context = f.requireContext();
						ContentResolver cResolver = context.getContentResolver();
						Settings.System.putInt(cResolver, "screen_brightness", f.originalBrightness);
					} catch (SecurityException ignored) {

					}
				}

				f.dismiss();
				return;
			}
			default: {
				BrightnessSettingsFragment f = owner;
				f.pendingAction = "apply_all_settings";
				final ActionDispatcher r_apply = new ActionDispatcher(f, 0);
				PermissionHelper ph = f.permissionHelper;
				PermissionHelper ph2 = null;
				if (ph == null) {
					Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
					ph = null;
				}
				if (!Settings.System.canWrite(ph.context)) {
					// pendingResume stops the seek bar and toggle listeners from storing changes
					// until it is cleared.
					f.pendingResume = true;
					ph = f.permissionHelper;
					if (ph == null) {
						Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
						ph = ph2;
					}
					Context context = ph.context;
					if (!Settings.System.canWrite(context)) {
						Intent it = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
						it.setData(Uri.parse("package:" + context.getPackageName()));
						// The new-task flag lets startActivity work from a context that is not an
						// Activity.
						it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(it);
					}

					f.restoreSettings();
				} else {
					// Permission is already granted, so the ActionDispatcher of kind 0 runs right
					// away.
					f.pendingResume = false;
					r_apply.invoke();
				}
			}
		}
	}
}
